/*
 * Forwards a tap on the NotiBox's image to the box's own onClick.
 */
package customview;

import android.view.View;

class NotiImageClickListener implements View.OnClickListener {
    final NotiBox owner;

    NotiImageClickListener(NotiBox owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClick();
    }
}

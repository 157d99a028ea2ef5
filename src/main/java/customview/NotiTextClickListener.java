/*
 * Forwards a tap on the NotiBox's text to the box's own onClick, the same as a tap on its image.
 */
package customview;

import android.view.View;

class NotiTextClickListener implements View.OnClickListener {
    final NotiBox owner;

    NotiTextClickListener(NotiBox owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClick();
    }
}

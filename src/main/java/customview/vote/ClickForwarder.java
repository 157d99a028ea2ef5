/*
 * Sends clicks on an ImageTextButton's image or label to the button's own onClick, so either child
 * toggles it.
 */
package customview.vote;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    final ImageTextButton owner;

    ClickForwarder(ImageTextButton button) {
        this.owner = button;
    }

    @Override
    public void onClick(View view) {
        owner.onClick();
    }
}

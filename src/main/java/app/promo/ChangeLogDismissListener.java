/*
 * Dismisses its dialog on click; PhotoUtils.showChangeLog attaches it to the change-log dialog's
 * button.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

class ChangeLogDismissListener implements View.OnClickListener
{
  private final Dialog dialog;

  ChangeLogDismissListener(Dialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
    this.dialog.dismiss();
  }
}

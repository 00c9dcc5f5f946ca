/*
 * Dialog button handler that dismisses the dialog and sends the continue request with flag "2" and
 * the text currently in the activity's date field.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TDEntrustConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustConfirmDialogClickListener(TDEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    TDEntrustQueryActivity.sendContinueRequest(this.activity, "2", this.activity.dateInput.getText().toString());
  }
}

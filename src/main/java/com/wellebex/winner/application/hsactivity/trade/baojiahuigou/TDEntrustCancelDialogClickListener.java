/*
 * Dialog button handler that dismisses the dialog and sends the continue request with flag "2" and
 * a null date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TDEntrustCancelDialogClickListener
  implements DialogInterface.OnClickListener
{
  final TDEntrustQueryActivity activity;

  TDEntrustCancelDialogClickListener(TDEntrustQueryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    TDEntrustQueryActivity.sendContinueRequest(this.activity, "2", null);
  }
}

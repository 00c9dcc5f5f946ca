/*
 * Dialog button handler whose only action is dismissing the clicked dialog, leaving the activity's
 * state untouched.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  CancelDialogListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

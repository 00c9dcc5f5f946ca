package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog and leaves the list untouched.
 */
final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  CancelDialogListener(EditMyStockActivity paramEditMyStockActivity)
  {
    this.activity = paramEditMyStockActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}

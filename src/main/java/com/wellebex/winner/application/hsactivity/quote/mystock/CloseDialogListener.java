package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog.
 */
final class CloseDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  CloseDialogListener(EditMyStockActivity paramEditMyStockActivity)
  {
    this.activity = paramEditMyStockActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}

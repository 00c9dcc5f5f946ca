/*
 * Dialog button handler whose single action is dismissing the clicked dialog, with no change to
 * activity state.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  DismissDialogListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}

/*
 * Confirm handler that deletes the rows currently selected in the edit activity. It does not
 * dismiss the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.DialogInterface;

final class ClearStockDialogListener
  implements DialogInterface.OnClickListener
{
  final EditMyStockActivity activity;

  ClearStockDialogListener(EditMyStockActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    EditMyStockActivity.deleteSelected(this.activity);
  }
}

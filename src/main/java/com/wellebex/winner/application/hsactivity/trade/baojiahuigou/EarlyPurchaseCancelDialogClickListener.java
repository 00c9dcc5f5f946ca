/*
 * Confirm handler for the reservation cancel dialog: it dismisses the dialog, then has the
 * activity send the cancel request with the argument "1".
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class EarlyPurchaseCancelDialogClickListener
  implements DialogInterface.OnClickListener
{
  final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;

  EarlyPurchaseCancelDialogClickListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    TiQianGouHuiYuYueCheXiaoChaXunActivity.sendCancelReserveRequest(this.activity, "1");
  }
}

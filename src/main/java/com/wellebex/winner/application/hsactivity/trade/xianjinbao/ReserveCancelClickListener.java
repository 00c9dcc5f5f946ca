/*
 * Asks for confirmation before cancelling a reserve. The confirm listener receives this object and
 * reads both the activity and validDate through it.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class ReserveCancelClickListener
  implements View.OnClickListener
{
  final ReserveWithdrawActivity activity;
  /**
   * In ReserveWithdrawAdapter, this is the row's date with its dashes removed.
   */
  String validDate;
  
  public ReserveCancelClickListener(ReserveWithdrawActivity activity, String validDate)
  {
    this.activity = activity;
    this.validDate = validDate;
  }
  
  public final void onClick(View view)
  {
    new AlertDialog.Builder(this.activity).setTitle("预约取消").setMessage("是否取消此预约?").setPositiveButton(R.string.button_confirm, new ReserveCancelConfirmListener(this)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
  }
}

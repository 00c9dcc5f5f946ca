/*
 * Starts a reserved withdrawal. It requests the valid dates for the current reserveSerial, then
 * shows a dialog with a day spinner and an amount field, whose confirm button sends the
 * withdrawal.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.wellebex.stockwinner.hazq.R;

final class ReserveWithdrawClickListener
  implements View.OnClickListener
{
  final ReserveWithdrawActivity activity;
  
  ReserveWithdrawClickListener(ReserveWithdrawActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onClick(View view)
  {
    ReserveWithdrawActivity.requestValidDates(this.activity);
    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_reserve_withdraw_view, null);
    // The spinner is stored on the activity because the confirm listener reads the chosen day from
    // there.
    this.activity.daySpinner = ((Spinner)dialogView.findViewById(R.id.sp_reserve_withdraw_day));
    EditText amountEdit = (EditText)dialogView.findViewById(R.id.et_reserve_withdraw_money_amount);
    new AlertDialog.Builder(this.activity).setTitle("预约取款").setView(dialogView).setPositiveButton(R.string.button_confirm, new ReserveWithdrawConfirmListener(this, amountEdit)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
  }
}

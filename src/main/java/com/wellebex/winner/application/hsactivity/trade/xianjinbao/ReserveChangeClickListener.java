/*
 * Opens the reserve change dialog for one row: it inflates a new dialog view, shows the row's date
 * in it and gives the confirm button the amount field.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class ReserveChangeClickListener
  implements View.OnClickListener
{
  final ReserveWithdrawActivity activity;
  String dayText;
  
  public ReserveChangeClickListener(ReserveWithdrawActivity activity, String dayText)
  {
    this.activity = activity;
    this.dayText = dayText;
  }
  
  public final void onClick(View view)
  {
    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_reserve_withdraw_change_view, null);
    // The date view is stored on the activity because the confirm listener reads the valid date
    // back from that view rather than from dayText; each tap replaces it with the new dialog's
    // view.
    this.activity.changeDayView = ((TextView)dialogView.findViewById(R.id.tv_reserve_withdraw_change_day));
    this.activity.changeDayView.setText(this.dayText);
    EditText amountEdit = (EditText)dialogView.findViewById(R.id.et_reserve_withdraw_change_money_amount);
    new AlertDialog.Builder(this.activity).setTitle("预约变更").setView(dialogView).setPositiveButton(R.string.button_confirm, new ReserveChangeConfirmListener(this, amountEdit)).setNegativeButton(R.string.cancel_btn_text, null).create().show();
  }
}

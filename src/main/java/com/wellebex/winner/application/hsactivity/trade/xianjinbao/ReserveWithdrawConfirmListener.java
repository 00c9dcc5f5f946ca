/*
 * Sends a reserved withdrawal once it is confirmed, using the day chosen in the activity's
 * daySpinner, the amount as typed and the activity's reserveSerial, with replies going to the
 * activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryRequest;
import com.wellebex.winner.connection.TradeRequests;

final class ReserveWithdrawConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveWithdrawClickListener clickListener;
  final EditText amountEdit;
  
  ReserveWithdrawConfirmListener(ReserveWithdrawClickListener clickListener, EditText amountEdit)
  {
    this.clickListener = clickListener;
    this.amountEdit = amountEdit;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.clickListener.activity.showProgressDialog();
    // The selected item must be a String; when nothing is selected, getSelectedItem returns null
    // and the valid date is null.
    String validDate = (String)this.clickListener.activity.daySpinner.getSelectedItem();
    String reserveBalance = this.amountEdit.getText().toString();
    ReserveBalanceQueryRequest request = new ReserveBalanceQueryRequest();
    request.setValidDate(validDate);
    request.setReserveBalance(reserveBalance);
    request.setStockCode(this.clickListener.activity.reserveSerial);
    // The returned id overwrites requestId on the activity.
    this.clickListener.activity.requestId = TradeRequests.sendRequest(request, this.clickListener.activity.handler, false);
  }
}

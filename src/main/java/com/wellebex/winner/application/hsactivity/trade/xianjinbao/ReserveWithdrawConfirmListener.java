package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Submits a new reserved withdrawal using the chosen day and the typed amount.
 */
final class ReserveWithdrawConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveWithdrawClickListener clickListener;
  final EditText amountEdit;
  
  ReserveWithdrawConfirmListener(ReserveWithdrawClickListener paramClickListener, EditText paramEditText)
  {
    this.clickListener = paramClickListener;
    this.amountEdit = paramEditText;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.clickListener.activity.showProgressDialog();
    // A null selection is sent as-is if the date list has not loaded.
    String str1 = (String)this.clickListener.activity.daySpinner.getSelectedItem();
    String str2 = this.amountEdit.getText().toString();
    ReserveBalanceQueryRequest localReserveBalanceQueryRequest = new ReserveBalanceQueryRequest();
    localReserveBalanceQueryRequest.setValidDate(str1);
    localReserveBalanceQueryRequest.setReserveBalance(str2);
    localReserveBalanceQueryRequest.setStockCode(this.clickListener.activity.reserveSerial);
    this.clickListener.activity.requestId = TradeRequests.sendRequest(localReserveBalanceQueryRequest, this.clickListener.activity.handler, false);
  }
}

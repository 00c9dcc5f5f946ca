package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceOrderRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Sends the changed amount for the day shown in the dialog.
 */
final class ReserveChangeConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveChangeClickListener changeListener;
  final EditText amountEdit;
  
  ReserveChangeConfirmListener(ReserveChangeClickListener paramChangeListener, EditText paramEditText)
  {
    this.changeListener = paramChangeListener;
    this.amountEdit = paramEditText;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.changeListener.activity.showProgressDialog();
    // This cast works only while getText returns a String.
    String str1 = (String)this.changeListener.activity.changeDayView.getText();
    String str2 = this.amountEdit.getText().toString();
    ReserveBalanceOrderRequest localReserveBalanceOrderRequest = new ReserveBalanceOrderRequest();
    localReserveBalanceOrderRequest.setStockCode(this.changeListener.activity.reserveSerial);
    localReserveBalanceOrderRequest.setValidDate(str1);
    localReserveBalanceOrderRequest.setReserveBalance(str2);
    this.changeListener.activity.requestId = TradeRequests.sendRequest(localReserveBalanceOrderRequest, this.changeListener.activity.handler, false);
  }
}

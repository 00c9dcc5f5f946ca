/*
 * Submits a reserve change. It reads the date from the activity's changeDayView, the amount as
 * typed and the activity's reserveSerial, then sends a ReserveBalanceOrderRequest to the
 * activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;
import android.widget.EditText;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceOrderRequest;
import com.wellebex.winner.connection.TradeRequests;

final class ReserveChangeConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveChangeClickListener changeListener;
  final EditText amountEdit;
  
  ReserveChangeConfirmListener(ReserveChangeClickListener changeListener, EditText amountEdit)
  {
    this.changeListener = changeListener;
    this.amountEdit = amountEdit;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.changeListener.activity.showProgressDialog();
    // changeDayView is the view stored by the most recent ReserveChangeClickListener tap, so it
    // holds that row's dashless date.
    String validDate = (String)this.changeListener.activity.changeDayView.getText();
    String reserveBalance = this.amountEdit.getText().toString();
    ReserveBalanceOrderRequest request = new ReserveBalanceOrderRequest();
    request.setStockCode(this.changeListener.activity.reserveSerial);
    request.setValidDate(validDate);
    request.setReserveBalance(reserveBalance);
    // The id returned here overwrites the activity's requestId.
    this.changeListener.activity.requestId = TradeRequests.sendRequest(request, this.changeListener.activity.handler, false);
  }
}

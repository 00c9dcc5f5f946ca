/*
 * Sends the reserve cancellation once it is confirmed, using the activity's reserveSerial as stock
 * code and the row's date as valid_date, with replies going to the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.client.data.packet.trade.session.CancelReserveRequest;
import com.wellebex.winner.connection.TradeRequests;

final class ReserveCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveCancelClickListener cancelListener;
  
  ReserveCancelConfirmListener(ReserveCancelClickListener cancelListener)
  {
    this.cancelListener = cancelListener;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.cancelListener.activity.showProgressDialog();
    CancelReserveRequest request = new CancelReserveRequest();
    request.setStockCode(this.cancelListener.activity.reserveSerial);
    request.put("valid_date", this.cancelListener.validDate);
    // The returned id replaces the activity's requestId, so requestId follows the latest request
    // sent.
    this.cancelListener.activity.requestId = TradeRequests.sendRequest(request, this.cancelListener.activity.handler, false);
  }
}

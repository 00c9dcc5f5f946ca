package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.sdk.client.data.packet.trade.session.CancelReserveRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Sends the cancel request with the activity's current serial and the row's date.
 */
final class ReserveCancelConfirmListener
  implements DialogInterface.OnClickListener
{
  final ReserveCancelClickListener cancelListener;
  
  ReserveCancelConfirmListener(ReserveCancelClickListener paramCancelListener)
  {
    this.cancelListener = paramCancelListener;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.cancelListener.activity.showProgressDialog();
    CancelReserveRequest localCancelReserveRequest = new CancelReserveRequest();
    localCancelReserveRequest.setStockCode(this.cancelListener.activity.reserveSerial);
    // The date is put under the raw key "valid_date" rather than through a setter.
    localCancelReserveRequest.put("valid_date", this.cancelListener.validDate);
    this.cancelListener.activity.requestId = TradeRequests.sendRequest(localCancelReserveRequest, this.cancelListener.activity.handler, false);
  }
}

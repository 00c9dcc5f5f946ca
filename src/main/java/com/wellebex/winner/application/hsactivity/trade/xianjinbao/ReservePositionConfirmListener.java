/*
 * Holds a ReserveSetRequest built before the confirm dialog opened, and sends it when a dialog
 * button with this listener is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveSetRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Sends the prepared reserve setting only after the user confirms.
 */
final class ReservePositionConfirmListener
  implements DialogInterface.OnClickListener
{
  final FundsReservePositionSetActivity activity;
  final ReserveSetRequest request;
  
  ReservePositionConfirmListener(FundsReservePositionSetActivity activity, ReserveSetRequest request)
  {
    this.activity = activity;
    this.request = request;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    // The progress dialog opens before the request goes out through the activity's handler, which
    // receives the reply.
    this.activity.showProgressDialog();
    TradeRequests.sendRequest(this.request, this.activity.handler, false);
  }
}

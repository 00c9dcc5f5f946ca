/*
 * Confirms an agreement action. Pressing the dialog button raises the activity's progress dialog,
 * then sends the prepared AgreementRequest so that replies reach the activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.protocol.comm.packet.trade.common.cash.AgreementRequest;
import com.wellebex.winner.connection.TradeRequests;

final class AgreementConfirmListener
  implements DialogInterface.OnClickListener
{
  final AgreementStatusActivity activity;
  /**
   * The request is complete at construction, and no field is added at click time.
   */
  final AgreementRequest request;
  
  AgreementConfirmListener(AgreementStatusActivity activity, AgreementRequest request)
  {
    this.activity = activity;
    this.request = request;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.showProgressDialog();
    TradeRequests.sendRequest(this.request, this.activity.handler, false);
  }
}

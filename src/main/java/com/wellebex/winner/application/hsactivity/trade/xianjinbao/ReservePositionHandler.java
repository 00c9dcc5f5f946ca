/*
 * Routes reserve-position replies by function id into FundsReservePositionSetActivity. The 7470
 * reply stores the reserve code and shows the reserved balance; the 28526 reply confirms the
 * setting with a toast and calls loadPositionInfo. A reply with any other id only closes the
 * progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;

import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 7470 gives the reserve code and the amount reserved so far; 28526 is the setting reply.
 */
final class ReservePositionHandler
  extends ResponseHandler
{
  final FundsReservePositionSetActivity activity;
  
  ReservePositionHandler(FundsReservePositionSetActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }
  
  @Override
  public final void onSuccess(Message msg)
  {
    ResponseMessage response = (ResponseMessage)msg.obj;
    int functionId = response.getFunctionId();
    this.activity.dismissProgressDialog();
    if (functionId == 7470)
    {
      ReserveInfoPacket reserveInfo = new ReserveInfoPacket(response.getData());
      // An empty 7470 reply leaves reserveCode and the balance label as they were.
      if (reserveInfo.getRecordCount() > 0)
      {
        this.activity.reserveCode = reserveInfo.getStockCode();
        this.activity.balanceLabel.setText(reserveInfo.getReserveBalance());
      }
    }
    else if (functionId == 28526)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
      // loadPositionInfo runs after every successful setting, so the screen is queried again.
      this.activity.loadPositionInfo();
    }
  }
}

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
  
  ReservePositionHandler(FundsReservePositionSetActivity paramFundsReservePositionSetActivity)
  {
    this.activity = paramFundsReservePositionSetActivity;
  }
  
  @Override
  public final void onFinished()
  {
    this.activity.dismissProgressDialog();
  }
  
  @Override
  public final void onSuccess(Message paramMessage)
  {
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    int i = localResponseMessage.getFunctionId();
    this.activity.dismissProgressDialog();
    if (i == 7470)
    {
      ReserveInfoPacket localReserveInfoPacket = new ReserveInfoPacket(localResponseMessage.getData());
      if (localReserveInfoPacket.getRecordCount() > 0)
      {
        this.activity.reserveCode = localReserveInfoPacket.getStockCode();
        this.activity.balanceLabel.setText(localReserveInfoPacket.getReserveBalance());
      }
    }
    else if (i == 28526)
    {
      StringUtils.showToast(this.activity.getResources().getString(R.string.success));
      this.activity.loadPositionInfo();
    }
  }
}

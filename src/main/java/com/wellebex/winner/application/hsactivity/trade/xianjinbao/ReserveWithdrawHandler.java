package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.a.c.a.a.k.trade.ReserveBalanceQueryResponse;
import com.wellebex.protocol.comm.packet.trade.common.cash.ReserveInfoPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 28523 lists the reserves, 28522 fills the day spinner of the new-withdrawal dialog, 7470 gives
 * the reserve code; any other reply is the result of a submit, after which the list is queried
 * again.
 */
final class ReserveWithdrawHandler
  extends ResponseHandler
{
  final ReserveWithdrawActivity activity;
  
  ReserveWithdrawHandler(ReserveWithdrawActivity paramReserveWithdrawActivity)
  {
    this.activity = paramReserveWithdrawActivity;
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
    byte[] arrayOfByte = localResponseMessage.getData();
    this.activity.dismissProgressDialog();
    if (i == 28523)
    {
      this.activity.reserveList.setAdapter(new ReserveWithdrawAdapter(this.activity, new ReserveBalanceQueryResponse(arrayOfByte)));
    }
    else if (i == 28522)
    {
      RecordPacket localRecordPacket = new RecordPacket(arrayOfByte);
      int j = localRecordPacket.getRecordCount();
      String[] arrayOfString = new String[j];
      for (int k = 0; k < j; k++)
      {
        localRecordPacket.setPosition(k);
        arrayOfString[k] = localRecordPacket.getField("valid_date");
      }
      if (this.activity.daySpinner != null)
      {
        ArrayAdapter<String> localArrayAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, arrayOfString);
        localArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity.daySpinner.setAdapter(localArrayAdapter);
      }
    }
    else if (i == 7470)
    {
      ReserveInfoPacket localReserveInfoPacket = new ReserveInfoPacket(arrayOfByte);
      if (localReserveInfoPacket.getRecordCount() > 0) {
        this.activity.reserveSerial = localReserveInfoPacket.getStockCode();
      }
    }
    else
    {
      StringUtils.showToast(this.activity.submitSuccessText);
      this.activity.queryReserves();
    }
  }
}

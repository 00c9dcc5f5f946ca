/*
 * Routes the reserve withdrawal screen's replies by function id into ReserveWithdrawActivity's
 * list, day spinner and reserveSerial field. Unlike the other handlers here, the final branch
 * catches every id not named above, so any other reply arriving through this handler is shown as a
 * submit success and starts another list query.
 */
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
  
  ReserveWithdrawHandler(ReserveWithdrawActivity activity)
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
    byte[] data = response.getData();
    this.activity.dismissProgressDialog();
    if (functionId == 28523)
    {
      // A new adapter replaces the old one on each 28523 reply, so the list shows only the latest
      // rows.
      this.activity.reserveList.setAdapter(new ReserveWithdrawAdapter(this.activity, new ReserveBalanceQueryResponse(data)));
    }
    else if (functionId == 28522)
    {
      RecordPacket record = new RecordPacket(data);
      int count = record.getRecordCount();
      String[] validDates = new String[count];
      for (int k = 0; k < count; k++)
      {
        record.setPosition(k);
        validDates[k] = record.getField("valid_date");
      }
      // When daySpinner is null the dates are read but dropped.
      if (this.activity.daySpinner != null)
      {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, validDates);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.activity.daySpinner.setAdapter(adapter);
      }
    }
    else if (functionId == 7470)
    {
      ReserveInfoPacket reserveInfo = new ReserveInfoPacket(data);
      // An empty 7470 reply keeps the previous reserveSerial.
      if (reserveInfo.getRecordCount() > 0) {
        this.activity.reserveSerial = reserveInfo.getStockCode();
      }
    }
    else
    {
      // Querying again after a submit shows the list as the server now holds it.
      StringUtils.showToast(this.activity.submitSuccessText);
      this.activity.queryReserves();
    }
  }
}

/*
 * Handles replies on the reserve cash screen. A 28504 query reply is scanned for the first row
 * whose reserve status is "0"; that row's status text fills the current amount field, and its date
 * and amount fill the time field. A 28503 set reply with records clears the edit field and queries
 * again, while one without records reports failure.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.common.packet.biz.trade.client.ReserveCashQueryResponse;
import com.wellebex.sdk.common.packet.biz.trade.client.ReserveCashSetResponse;
import com.wellebex.winner.crash.ResponseHandler;

final class ReserveCashHandler extends ResponseHandler
{
  final FundEtcContractReserveCashActivity activity;

  ReserveCashHandler(FundEtcContractReserveCashActivity activity)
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
    if (28504 == functionId)
    {
      ReserveCashQueryResponse queryResponse = new ReserveCashQueryResponse(data);
      if (queryResponse.getRawRecords() == null)
        return;
      for (int j = 0; j < queryResponse.getRowCount(); j++)
      {
        queryResponse.moveToRow(j);
        // Rows with other status values are skipped; if no row has status "0", both fields keep
        // their previous text.
        if (queryResponse.getReserveStatus().equals("0"))
        {
          this.activity.currentMoneyEdit.setText(queryResponse.getStatusText());
          this.activity.timeEdit.setText(queryResponse.getDate() + "    " + queryResponse.getAmount());
          return;
        }
      }
    }
    else if (28503 == functionId)
    {
      ReserveCashSetResponse setResponse = new ReserveCashSetResponse(data);
      if (setResponse.getRawRecords() != null)
      {
        this.activity.showToast("预留资金设置成功！");
        this.activity.clearModifyEdit();
        // Querying again after a successful set refreshes the shown reserve from the server.
        this.activity.queryReserveCash();
        return;
      }
      this.activity.showToast("预留资金设置失败！");
    }
  }
}

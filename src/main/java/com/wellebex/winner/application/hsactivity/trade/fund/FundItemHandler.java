/*
 * Handles replies on the fund item screen. Every message first dismisses the progress dialog, and
 * objects that are not responses stop there. A failed response shows an info dialog on the UI
 * thread, while a successful 7404 withdraw reply shows a success message when it carries rows and
 * a failure runnable otherwise.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.biz.trade.fund.WithdrawResponse;
import com.wellebex.winner.connection.TradeConnection;

final class FundItemHandler extends Handler
{
  final FundItemActivity activity;

  FundItemHandler(FundItemActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    this.activity.dismissProgressDialog();
    if (!(msg.obj instanceof ResponseMessage))
      return;
    this.activity.dismissProgressDialog();
    ResponseMessage response = (ResponseMessage)msg.obj;
    byte[] data = response.getData();
    if (TradeConnection.isSuccess(response))
    {
      switch (response.getFunctionId())
      {
      default:
        break;
      case 7404:
        WithdrawResponse withdrawResponse = new WithdrawResponse(data);
        // A null record set or zero rows counts as a failed withdraw even though the response
        // passed isSuccess.
        if ((withdrawResponse.getRawRecords() != null) && (withdrawResponse.getRowCount() != 0))
        {
          String message = "基金撤单成功！";
          // Non-empty error info is appended straight after the success text, with no separator
          // between them.
          if ((withdrawResponse.getErrorInfo() != null) && (!withdrawResponse.getErrorInfo().equals("")))
            message = message + withdrawResponse.getErrorInfo();
          this.activity.runOnUiThread(new WithdrawResultRunnable(this, message));
          return;
        }
        this.activity.runOnUiThread(new WithdrawFailureRunnable(this, withdrawResponse));
        return;
      }
      return;
    }
    this.activity.runOnUiThread(new InfoDialogRunnable(this, response));
  }
}

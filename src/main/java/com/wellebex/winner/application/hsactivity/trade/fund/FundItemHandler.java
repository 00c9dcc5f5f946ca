package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.protocol.packet.biz.trade.fund.WithdrawResponse;
import com.wellebex.winner.connection.TradeConnection;

/**
 * Handles replies for the fund item screen; a successful 7404 reports the cancel result.
 */
final class FundItemHandler extends Handler
{
  final FundItemActivity activity;

  FundItemHandler(FundItemActivity paramFundItemActivity)
  {
    this.activity = paramFundItemActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // Dismissed before the type check so that even non-response messages close the progress
    // dialog.
    this.activity.dismissProgressDialog();
    if (!(paramMessage.obj instanceof ResponseMessage))
      return;
    this.activity.dismissProgressDialog();
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    byte[] arrayOfByte = localResponseMessage.getData();
    if (TradeConnection.isSuccess(localResponseMessage))
    {
      switch (localResponseMessage.getFunctionId())
      {
      default:
        break;
      case 7404:
        WithdrawResponse localFundCancelResponse = new WithdrawResponse(arrayOfByte);
        // Null or zero rows mean the cancel failed, even though the call itself succeeded.
        if ((localFundCancelResponse.getRawRecords() != null) && (localFundCancelResponse.getRowCount() != 0))
        {
          String str = "基金撤单成功！";
          // Any non-empty server message is added after the success text.
          if ((localFundCancelResponse.getErrorInfo() != null) && (!localFundCancelResponse.getErrorInfo().equals("")))
            str = str + localFundCancelResponse.getErrorInfo();
          this.activity.runOnUiThread(new WithdrawResultRunnable(this, str));
          return;
        }
        this.activity.runOnUiThread(new WithdrawFailureRunnable(this, localFundCancelResponse));
        return;
      }
      return;
    }
    // A failed call is shown through a dialog built from the whole response.
    this.activity.runOnUiThread(new InfoDialogRunnable(this, localResponseMessage));
  }
}

package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.session.EntrustStatusRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * Handles the early-purchase responses: 7704 is the submit result and 7721 is the balance query.
 */
final class BjhgResultCallback extends ResponseHandler
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgResultCallback(BjhgEarlyPurchaseActivity paramBjhgEarlyPurchaseActivity)
  {
    this.activity = paramBjhgEarlyPurchaseActivity;
  }

  @Override
  public final void dispatchResponse(ResponseMessage paramResponseMessage)
  {
    // An error response dismisses the progress dialog and shows the error text.
    this.activity.dismissProgressDialog();
    StringUtils.showError(paramResponseMessage.getErrorInfo());
  }

  @Override
  public final void onFinished()
  {
  }

  @Override
  public final void onSuccess(Message paramMessage)
  {
    this.activity.dismissProgressDialog();
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    switch (localResponseMessage.getFunctionId())
    {
    case 7704:
    {
      EntrustStatusRequest localEntrustStatusRequest = new EntrustStatusRequest(localResponseMessage.getBody());
      String str;
      // A blank error number, or "0", counts as success.
      if (!StringUtils.isBlank(localEntrustStatusRequest.getErrorNo()) && !localEntrustStatusRequest.getErrorNo().equals("0"))
      {
        str = "委托成失败：" + localEntrustStatusRequest.getErrorInfo();
      }
      else
      {
        str = "委托成功,委托编号：" + localEntrustStatusRequest.getEntrustNo();
        // Only a successful submit clears the amount and queries again.
        this.activity.runOnUiThread(new BjhgClearRunnable(this));
      }
      StringUtils.showToast(this.activity, str);
      break;
    }
    case 7721:
    {
      RecordPacket localDataSet = new RecordPacket(localResponseMessage.getBody());
      System.out.println("entrust_balance" + localDataSet.getField("entrust_balance"));
      // Shows the entrust balance, which BjhgCheckedChangeListener can copy into the amount.
      this.activity.entrustMoneyView.setText(localDataSet.getField("entrust_balance"));
      break;
    }
    default:
      break;
    }
  }
}

/*
 * Receives trade replies for the early purchase screen and routes them by function id. A 7704
 * reply carries an entrust result: an error number that is neither blank nor "0" gives a failure
 * toast with the error info; anything else gives a success toast with the entrust number and
 * schedules the amount reset on the UI thread. A 7721 reply fills the entrust money view with its
 * entrust_balance field. Error replies close the progress dialog and show the error info, and
 * other ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.session.EntrustStatusRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class BjhgResultCallback extends ResponseHandler
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgResultCallback(BjhgEarlyPurchaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void dispatchResponse(ResponseMessage response)
  {
    this.activity.dismissProgressDialog();
    StringUtils.showError(response.getErrorInfo());
  }

  @Override
  public final void onFinished()
  {
  }

  @Override
  public final void onSuccess(Message message)
  {
    this.activity.dismissProgressDialog();
    ResponseMessage response = (ResponseMessage)message.obj;
    switch (response.getFunctionId())
    {
    case 7704:
    {
      EntrustStatusRequest entrustStatus = new EntrustStatusRequest(response.getBody());
      String toastText;
      // A blank error number counts as success, the same as "0".
      if (!StringUtils.isBlank(entrustStatus.getErrorNo()) && !entrustStatus.getErrorNo().equals("0"))
      {
        toastText = "委托成失败：" + entrustStatus.getErrorInfo();
      }
      else
      {
        toastText = "委托成功,委托编号：" + entrustStatus.getEntrustNo();
        // The reset sets the amount to "0" and then starts a new purchase request, so a success
        // always leads to a follow-up request.
        this.activity.runOnUiThread(new BjhgClearRunnable(this));
      }
      StringUtils.showToast(this.activity, toastText);
      break;
    }
    case 7721:
    {
      RecordPacket balanceResult = new RecordPacket(response.getBody());
      System.out.println("entrust_balance" + balanceResult.getField("entrust_balance"));
      this.activity.entrustMoneyView.setText(balanceResult.getField("entrust_balance"));
      break;
    }
    default:
      break;
    }
  }
}

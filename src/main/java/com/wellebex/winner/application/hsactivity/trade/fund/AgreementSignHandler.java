/*
 * Handles the reply to the agreement signing request; only function 207 is acted on. An error
 * number other than "0" shows the failure text, while success shows a message, disables submit,
 * sets the status text to signed and clears the shared pending flag.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ResponseHandler;

final class AgreementSignHandler extends ResponseHandler
{
  final FundEtcContractAgreementSignActivity activity;

  AgreementSignHandler(FundEtcContractAgreementSignActivity activity)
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
    this.activity.dismissProgressDialog();
    ResponseMessage response = (ResponseMessage)msg.obj;
    byte[] data = response.getData();
    if (207 == response.getFunctionId())
    {
      ClientRightsResponse rightsResponse = new ClientRightsResponse(data);
      if (!"0".equals(rightsResponse.getErrorNo()))
      {
        StringUtils.showMessage(this.activity, "签署失败,错误信息：" + rightsResponse.getErrorInfo());
        return;
      }
      StringUtils.showMessage(this.activity, "签署成功");
      this.activity.submitButton.setEnabled(false);
      this.activity.statusText.setText("已签署");
      // Clearing the static flag stops AgreementCheckListener2 from re-enabling submit when its
      // checkbox is toggled later.
      FundEtcContractAgreementSignActivity.clearAgreementPending();
    }
  }
}

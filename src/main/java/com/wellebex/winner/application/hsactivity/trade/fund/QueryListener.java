package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 7413 fund info for the code typed into either field: the out fund gives its company, dividend
 * method and convertible shares, the in fund its company and risk level. Any other reply is the
 * conversion result.
 */
final class QueryListener
  extends ResponseHandler
{
  final FundPanHouZhuanHuanActivity activity;

  QueryListener(FundPanHouZhuanHuanActivity paramFundPanHouZhuanHuanActivity)
  {
    this.activity = paramFundPanHouZhuanHuanActivity;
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
    this.activity.dismissProgressDialog();
    if (localResponseMessage.getFunctionId() == 7413)
    {
      FundInfoRequest localFundInfoRequest = new FundInfoRequest(localResponseMessage.getData());
      if (localFundInfoRequest.getRecordCount() <= 0) {
        return;
      }
      localFundInfoRequest.setPosition(0);
      String str = localFundInfoRequest.getField("fund_code");
      if ((str != null) && (str.equals(this.activity.outCodeEt.getText().toString())))
      {
        this.activity.outCompanyNo = localFundInfoRequest.getField("fund_company");
        this.activity.dividendMethod = localFundInfoRequest.getField("dividendmethod");
        String str2 = localFundInfoRequest.getField("enable_shares");
        this.activity.availableAmountTv.setText(str2 != null ? str2 : "--");
      }
      if ((str != null) && (str.equals(this.activity.inCodeEt.getText().toString())))
      {
        this.activity.inCompanyNo = localFundInfoRequest.getField("fund_company");
        this.activity.fundRiskLevel = localFundInfoRequest.getField("fund_risklevel");
      }
      return;
    }
    String str1 = localResponseMessage.getErrorInfo();
    FundPanHouZhuanHuanActivity.showResultDialog((str1 != null) && (str1.trim().length() > 0) ? str1 : "委托已提交", this.activity);
    this.activity.clearInputs();
  }
}

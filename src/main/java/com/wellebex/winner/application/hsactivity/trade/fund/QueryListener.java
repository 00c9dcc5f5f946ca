/*
 * Response handler for the conversion page. Both onFinished and onSuccess dismiss the progress
 * dialog. A 7413 reply is matched against the current text of both code fields, and any other
 * reply is shown in a result dialog, after which the inputs are cleared.
 */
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

  QueryListener(FundPanHouZhuanHuanActivity activity)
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
    this.activity.dismissProgressDialog();
    if (response.getFunctionId() == 7413)
    {
      FundInfoRequest fundInfo = new FundInfoRequest(response.getData());
      // An empty reply leaves every field as it was.
      if (fundInfo.getRecordCount() <= 0) {
        return;
      }
      // Only the first record is read.
      fundInfo.setPosition(0);
      String fundCode = fundInfo.getField("fund_code");
      // The reply says nothing about which field it answers, so its code is compared with each
      // input's current text; a reply for a code that has since changed matches neither field.
      if ((fundCode != null) && (fundCode.equals(this.activity.outCodeEt.getText().toString())))
      {
        this.activity.outCompanyNo = fundInfo.getField("fund_company");
        this.activity.dividendMethod = fundInfo.getField("dividendmethod");
        String enableShares = fundInfo.getField("enable_shares");
        // Missing shares show "--", as OutCodeWatcher does for a short code.
        this.activity.availableAmountTv.setText(enableShares != null ? enableShares : "--");
      }
      // This is not an else-if, so the same code in both fields fills both sides.
      if ((fundCode != null) && (fundCode.equals(this.activity.inCodeEt.getText().toString())))
      {
        this.activity.inCompanyNo = fundInfo.getField("fund_company");
        this.activity.fundRiskLevel = fundInfo.getField("fund_risklevel");
      }
      return;
    }
    String errorInfo = response.getErrorInfo();
    // Blank or missing error text is shown as the submitted message.
    FundPanHouZhuanHuanActivity.showResultDialog((errorInfo != null) && (errorInfo.trim().length() > 0) ? errorInfo : "委托已提交", this.activity);
    this.activity.clearInputs();
  }
}

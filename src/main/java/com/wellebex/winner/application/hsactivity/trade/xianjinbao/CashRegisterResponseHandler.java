/*
 * Routes replies for the cash registration screen by function id. The 7413 reply is stored as
 * registerRequestSource and its fund codes become the product spinner's items in record order,
 * which CashRegisterSpinnerListener relies on when it moves the source to the picked position. A
 * reply with any other id only closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 7413 fills the product spinner with the cash products; 7474 is the registration reply.
 */
final class CashRegisterResponseHandler
  extends ResponseHandler
{
  final CashRegisterActivity activity;
  
  CashRegisterResponseHandler(CashRegisterActivity activity)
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
    this.activity.dismissProgressDialog();
    if (functionId == 7413)
    {
      // Assigned before setAdapter, because the spinner's selection callback returns early while
      // this field is null.
      this.activity.registerRequestSource = new FundInfoRequest(response.getData());
      int count = this.activity.registerRequestSource.getRecordCount();
      String[] fundCodes = new String[count];
      for (int k = 0; k < count; k++)
      {
        this.activity.registerRequestSource.setPosition(k);
        fundCodes[k] = this.activity.registerRequestSource.getField("fund_code");
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, fundCodes);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.activity.productSpinner.setAdapter(adapter);
    }
    else if (functionId == 7474)
    {
      StringUtils.showToast("注册成功");
      // The form is emptied only after the server confirms the registration.
      this.activity.clearInput();
    }
  }
}

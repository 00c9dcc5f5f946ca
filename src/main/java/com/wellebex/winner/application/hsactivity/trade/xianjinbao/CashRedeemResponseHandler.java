/*
 * Routes replies for the cash redemption screen by function id, writing results into
 * CashRedeemActivity's fields and views. The 7413 reply becomes redeemRequestSource, which
 * CashRedeemSpinnerListener reads by position when a product is picked, so spinner order must
 * match record order. A reply with any other id only closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.fund.FundInfoRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

/**
 * 7413 fills the product spinner, 7472 shows the redeemable amount and status, 7473 is the
 * redemption reply.
 */
final class CashRedeemResponseHandler
  extends ResponseHandler
{
  final CashRedeemActivity activity;
  
  CashRedeemResponseHandler(CashRedeemActivity activity)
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
      // Kept on the activity so that later spinner selections can move its cursor to the picked
      // row.
      this.activity.redeemRequestSource = new FundInfoRequest(response.getData());
      int count = this.activity.redeemRequestSource.getRecordCount();
      String[] fundCodes = new String[count];
      for (int k = 0; k < count; k++)
      {
        // setPosition moves the record cursor and getField reads that row; an empty reply gives a
        // zero-length array and an empty spinner.
        this.activity.redeemRequestSource.setPosition(k);
        fundCodes[k] = this.activity.redeemRequestSource.getField("fund_code");
      }
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, fundCodes);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      this.activity.productSpinner.setAdapter(adapter);
    }
    else if (functionId == 7472)
    {
      RecordPacket record = new RecordPacket(response.getData());
      if (record.getRecordCount() > 0)
      {
        this.activity.enableAmountText.setText(record.getField("enable_amount"));
        // A status name not in the activity's list gives a negative index, and the current
        // selection is kept.
        int statusIndex = this.activity.indexOfStatus(record.getField("status_name"));
        if (statusIndex >= 0) {
          this.activity.statusSpinner.setSelection(statusIndex);
        }
      }
    }
    else if (functionId == 7473)
    {
      StringUtils.showToast("赎回成功");
      this.activity.clearInput();
    }
  }
}

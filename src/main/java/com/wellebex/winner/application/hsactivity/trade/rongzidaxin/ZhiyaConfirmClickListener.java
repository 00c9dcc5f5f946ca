/*
 * Sends a contract request when the RZDXStockZhiyaActivity confirm dialog is accepted, with funder
 * number fixed at "1" and today's date as entrust_date. queryFunctionId is set to 7797 first, and
 * the reply goes to the activity's dataListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.SrpContractRequest;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class ZhiyaConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final RZDXStockZhiyaActivity activity;

  ZhiyaConfirmClickListener(RZDXStockZhiyaActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.queryFunctionId = 7797;
    SrpContractRequest request = new SrpContractRequest();
    request.setStockCode(this.activity.selectedStock.getCode());
    request.setExchangeType(this.activity.currentCode);
    request.setFunderNo("1");
    // As in the Init listener, the shown available text goes into the amount slot and the typed
    // amount into the balance slot.
    request.setEntrustAmount(this.activity.availableText.getText().toString());
    request.setEntrustBalance(this.activity.amountEdit.getText().toString());
    // The date-back slot carries the text of priceText.
    request.setDateBack(this.activity.priceText.getText().toString());
    request.setField("entrust_date", StringUtils.getCurrentDate());
    request.setSrpKind("1");
    TradeRequests.sendSrpContract(request, this.activity.dataListener);
  }
}

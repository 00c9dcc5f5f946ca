/*
 * Sends a contract request when the RZDXStockInitActivity confirm dialog is accepted, with funder
 * number fixed at "2" and today's date from StringUtils.getCurrentDate as entrust_date.
 * queryFunctionId is set to 7797 first, and the reply goes to the activity's dataListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.SrpContractRequest;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

final class InitConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final RZDXStockInitActivity activity;

  InitConfirmClickListener(RZDXStockInitActivity activity)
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
    request.setFunderNo("2");
    // The amount slot takes the shown availableText, while the balance slot takes the typed
    // amount.
    request.setEntrustAmount(this.activity.availableText.getText().toString());
    request.setEntrustBalance(this.activity.amountEdit.getText().toString());
    // The date-back slot carries guaranteeRatio rather than a date typed by the user.
    request.setDateBack(this.activity.guaranteeRatio);
    request.setField("entrust_date", StringUtils.getCurrentDate());
    request.setSrpKind("1");
    TradeRequests.sendSrpContract(request, this.activity.dataListener);
  }
}

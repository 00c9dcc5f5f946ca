/*
 * Builds and sends a contract request when the RZDXStockDanbaoActivity confirm dialog is accepted,
 * reading every value from the activity's current widgets and fields. It sets the activity's
 * queryFunctionId to 7797 before sending, and hands the activity's dataListener to
 * TradeRequests.sendSrpContract to receive the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.SrpContractRequest;
import com.wellebex.winner.connection.TradeRequests;

final class DanbaoConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final RZDXStockDanbaoActivity activity;

  DanbaoConfirmClickListener(RZDXStockDanbaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.queryFunctionId = 7797;
    SrpContractRequest request = new SrpContractRequest();
    // The contract id is picked by the spinner's selected position, so joinContractIds needs an
    // entry at every position the spinner can report.
    request.setJoinContractId(this.activity.joinContractIds.get(this.activity.contractSpinner.getSelectedItemPosition()));
    request.setStockCode(this.activity.selectedStock.getCode());
    request.setExchangeType(this.activity.currentCode);
    request.setFunderNo(this.activity.requestType);
    request.setEntrustAmount(this.activity.amountEdit.getText().toString());
    // The balance slot carries fundType: a supplementary pledge borrows nothing more.
    request.setEntrustBalance(this.activity.fundType);
    request.setDateBack(this.activity.dateBackText.getText().toString());
    // The kind is fixed at "1" here, and the same "1" is sent by the Init and Zhiya confirm
    // listeners.
    request.setSrpKind("1");
    TradeRequests.sendSrpContract(request, this.activity.dataListener);
  }
}

package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.session.EntrustStatusRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Builds an entrust-status request from the current record and the entered amount, then sends it.
 */
final class BjhgConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgConfirmDialogClickListener(BjhgEarlyPurchaseActivity paramBjhgEarlyPurchaseActivity)
  {
    this.activity = paramBjhgEarlyPurchaseActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
    this.activity.showProgressDialog();
    EntrustStatusRequest localEntrustStatusRequest = new EntrustStatusRequest();
    // The fields are read from the dataSet's current position, so it must point at the chosen
    // record.
    localEntrustStatusRequest.setSerialNo(this.activity.dataSet.getField("serial_no"));
    localEntrustStatusRequest.setEntrustDate(this.activity.dataSet.getField("entrust_date"));
    localEntrustStatusRequest.setExchangeType(this.activity.dataSet.getField("exchange_type"));
    localEntrustStatusRequest.setStockAccount(this.activity.dataSet.getField("stock_account"));
    localEntrustStatusRequest.setField("stock_code", this.activity.dataSet.getField("stock_code"));
    // The amount is sent as typed, with no checks at this point.
    localEntrustStatusRequest.setField("entrust_balance", this.activity.purchaseMoneyInput.getText().toString());
    TradeRequests.sendEntrustStatus(localEntrustStatusRequest, this.activity.handler);
  }
}

/*
 * Handles the confirm button of the early purchase dialog. It closes the dialog, shows progress,
 * builds an entrust status request from fields of the activity's current record plus the typed
 * amount, and sends it with the activity's handler as the reply target.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.session.EntrustStatusRequest;
import com.wellebex.winner.connection.TradeRequests;

final class BjhgConfirmDialogClickListener
  implements DialogInterface.OnClickListener
{
  final BjhgEarlyPurchaseActivity activity;

  BjhgConfirmDialogClickListener(BjhgEarlyPurchaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.activity.showProgressDialog();
    EntrustStatusRequest request = new EntrustStatusRequest();
    request.setSerialNo(this.activity.dataSet.getField("serial_no"));
    request.setEntrustDate(this.activity.dataSet.getField("entrust_date"));
    request.setExchangeType(this.activity.dataSet.getField("exchange_type"));
    request.setStockAccount(this.activity.dataSet.getField("stock_account"));
    request.setField("stock_code", this.activity.dataSet.getField("stock_code"));
    // The amount goes out as the raw text of the input; nothing here parses it or checks its
    // range.
    request.setField("entrust_balance", this.activity.purchaseMoneyInput.getText().toString());
    TradeRequests.sendEntrustStatus(request, this.activity.handler);
  }
}

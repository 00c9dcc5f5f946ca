/*
 * After a positive confirmation, it builds a ContractRequest from the exchange_type, date_back and
 * join_contract_id fields of the record that StockBackClickListener moved tradeData to. It calls
 * setEntrustFunction first, then sends the request to responseListener. Unlike the withdraw flow,
 * it does not check these fields for blank values.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.ContractRequest;
import com.wellebex.winner.connection.TradeRequests;

final class StockBackConfirmListener implements DialogInterface.OnClickListener {
    final RZDXStockBackActivity activity;

    StockBackConfirmListener(RZDXStockBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            RZDXStockBackActivity.setEntrustFunction(this.activity);
            ContractRequest request = new ContractRequest();
            request.setExchangeType(this.activity.tradeData.getField("exchange_type"));
            request.setDateBack(this.activity.tradeData.getField("date_back"));
            request.setJoinContractId(this.activity.tradeData.getField("join_contract_id"));
            TradeRequests.sendRequest(request, this.activity.responseListener);
        }
    }
}

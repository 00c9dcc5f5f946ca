/*
 * On confirming the warrant order dialog, shows progress, builds a stock entrust packet and sends
 * it with the activity's query handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.sdk.common.biz.packet.trade.StockEntrustPacket;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Description: 权证委托确认按钮事件
 */
final class QuanZhengPositiveClickListener implements DialogInterface.OnClickListener {
    /**
     * The third argument is kept in the field entrustPrice and sent as the entrust amount.
     */
    QuanZhengPositiveClickListener(QuanZhengActivity hsAct, String stockCode, String entrstAmount) {
        super();
        this.activity = hsAct;
        this.stockCode = stockCode;
        this.entrustPrice = entrstAmount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showProgressDialog();
        StockEntrustPacket entrustRequest;
        entrustRequest = new StockEntrustPacket();
        entrustRequest.setStockCode(stockCode);
        // Stock account and exchange type come from the activity's stockCode and stockAccount
        // fields respectively; entrust prop "P", direction "2" and price "1" are fixed for every
        // order.
        entrustRequest.setStockAccount(activity.stockCode);
        entrustRequest.setExchangeType(activity.stockAccount);
        entrustRequest.setEntrustAmount(entrustPrice);
        entrustRequest.setEntrustProp("P");
        entrustRequest.setEntrustBs("2");
        entrustRequest.setEntrustPrice("1");
        TradeRequests.sendEntrustRequest(entrustRequest, activity.queryHandler);
        // The button is enabled again right after sending, without waiting for the reply.
        activity.okButton.setEnabled(true);

    }

    private final String stockCode;
    private final String entrustPrice;

    final QuanZhengActivity activity;
}

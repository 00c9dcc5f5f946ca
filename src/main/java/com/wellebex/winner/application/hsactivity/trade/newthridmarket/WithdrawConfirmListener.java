/*
 * Builds and sends a single cancel request when the positive button of the withdraw prompt is
 * clicked. The entrust number, exchange type and stock account are read from tradeData's current
 * row, which the row click set earlier. The request goes to the activity's responseListener with a
 * progress dialog shown. A missing entrust number or stock account produces a toast instead.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.trade.request4.BatchCancelRequest;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 撤单二次确认监听器，确认后提交撤单请求
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    WithdrawConfirmListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button, for example BUTTON_NEGATIVE, does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            BatchCancelRequest batchCancelRequest = new BatchCancelRequest();
            String entrustNo = activity.tradeData
                    .getString("entrust_no");
            String exchangeType = activity.tradeData.getString("exchange_type");
            String stockAccount = activity.tradeData.getString("stock_account");
            // An empty or null entrust number stops before anything is built or sent.
            if (TextUtils.isEmpty(entrustNo)) {
                activity.showToast("数据错误,缺少委托号!!!");
                return;
            }
            // exchange_type is passed as read, even when empty; only the entrust number and
            // account are checked.
            batchCancelRequest.setExchangeType(exchangeType);
            batchCancelRequest.setEntrustNo(entrustNo);
            // Batch flag "0" is set on every request built here.
            batchCancelRequest.setBatchFlag("0");
            // The request is sent only when the row has a stock account; otherwise a toast appears
            // and the built request is dropped.
            if (!TextUtils.isEmpty(stockAccount)) {
                batchCancelRequest.setStockAccount(stockAccount);
                activity.showProgressDialog();
                TradeRequests.sendTradeRequest(batchCancelRequest, activity.responseListener);
            } else {
                activity.showToast("该股东没有委托记录!");
            }
        }
    }
}

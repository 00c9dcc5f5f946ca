/*
 * Fills the ration view with a queried stock's issue price and name, then asks for the enable
 * amount when a usable price arrived.
 */
package com.wellebex.winner.trade.views;

import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

final class StockInfoUpdater implements Runnable {

    final RationHandler handler;
    /**
     * 最新价
     */
    final String lastPrice;
    /**
     * 股票名字
     */
    final String stockName;

    /**
     * 交易所类型
     */
    final String exchangeType;

    StockInfoUpdater(RationHandler handler, String lastPrice, String stockName,
            String exchangeType) {
        this.handler = handler;
        this.lastPrice = lastPrice;
        this.stockName = stockName;
        this.exchangeType = exchangeType;
    }

    @Override
    public final void run() {
        // The issue price is shown even when the name or exchange type is blank.
        handler.view.fxPriceView.setText(lastPrice); // 发行价
        // A blank name or exchange type is taken as an unknown code, and a not-found message is
        // shown instead.
        if (stockName.trim().length() > 0
                && exchangeType.trim().length() > 0)
        {
            if ((TextView)handler.view.findViewById(R.id.name_et) != null)
                ((TextView)handler.view
                        .findViewById(R.id.name_et)).setText(stockName);// 证券名称
            // A "0" or empty price skips the quote; sendQuoteRequest also rejects invalid prices
            // and markets without an account.
            if (!lastPrice.equals("0") && !lastPrice.equals("")) // 判断是否获取到发行价
            {
                handler.view.sendQuoteRequest(lastPrice); // 查询可申购数量
            }
        }
        else
        {
            TradeNewStockRationEntrustView.showMessage("无此新股代码");
        }
    }

}

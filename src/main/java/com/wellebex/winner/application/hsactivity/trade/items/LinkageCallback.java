package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.core.comm.packet.data.business.stock.StockInfoReader;
import com.wellebex.fund.request.ResponseReader;

/**
 * Listener for the linkage group: cleared input, a lookup record and a stock-info result.
 */
public interface LinkageCallback {

    void onClear();

    void onStockInfo(ResponseReader responseReader);

    void onStockResult(StockInfoReader stockInfoReader);
}

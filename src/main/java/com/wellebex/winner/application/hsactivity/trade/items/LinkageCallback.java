/*
 * Hooks a LinkageViewGroup fires: a clear when the code changes short of full length, and the
 * first record of a stock reply.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.fund.request.ResponseReader;

public interface LinkageCallback {

    void onClear();

    void onStockInfo(ResponseReader responseReader);

    void onStockResult(StockQueryRequest stockInfoReader);
}

/*
 * Item-action listener for TradeStockHoldPage: plain item clicks are ignored, and menu clicks go
 * to the page's onMenuSelected with both positions passed through unchanged.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.trade.views.listview.ItemActionListener;

/**
 * <pre>
 * 作用描述：监听器类
 * </pre>
 */
final class HoldPageListener implements ItemActionListener {
    final TradeStockHoldPage page;

    HoldPageListener(TradeStockHoldPage tradeStockHoldPage) {
        page = tradeStockHoldPage;
    }

    @Override public final void onItemClick(int i) {
    }

    @Override public final void onMenuItemClick(int position, int clickPosition) {
        page.onMenuSelected(position, clickPosition);
    }
}

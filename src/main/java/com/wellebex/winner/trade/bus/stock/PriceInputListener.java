/*
 * Copies a price clicked in a quote list into the entrust page's price box, but only while a stock
 * is selected.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;

final class PriceInputListener implements ItemListener {
    final AbstractTradeStockEntrustPage page;
 
    PriceInputListener(AbstractTradeStockEntrustPage page){
        this.page = page;
    }

    @Override
    public final void onPriceClick(String price, int sigId) {
        if (page.stock != null)
            try {
                // The parse only checks the text; a price that is not a number is dropped silently
                // and the box keeps its old value.
                Double.parseDouble(price);
                page.entrustView.setEntrustPrice(price);
            } catch (Exception e) {}
    }
}

/*
 * Applies the enable-amount reply of the type-one configuration to the ration entrust view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.winner.crash.StringUtils;

final class QuoteResultUpdater implements Runnable {

    final RationHandler handler;
    final EnableAmountQueryRequest request;

    QuoteResultUpdater(RationHandler handler, EnableAmountQueryRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final void run() {
        TradeNewStockRationEntrustView view = handler.view;
        EnableAmountQueryRequest packet = request;
        // Same success rule as the type-three path: an empty or "0" error number sets the amount.
        // Otherwise a non-empty error info goes through the view's showMessage instead of a toast,
        // and an empty one is ignored.
        if (StringUtils.isEmpty(packet.getErrorNo())
                || "0".equals(packet.getErrorNo()))
        {
            view.setEnableAmount(packet.getEnableAmount()); // 最大可申购额度
        }
        else if (!StringUtils.isEmpty(packet.getErrorInfo()))
            TradeNewStockRationEntrustView.showMessage(packet.getErrorInfo());
    }
    
}

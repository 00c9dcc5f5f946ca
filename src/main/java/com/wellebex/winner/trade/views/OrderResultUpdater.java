/*
 * Applies the enable-amount reply of the type-three configuration to the ration entrust view.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.winner.crash.StringUtils;

final class OrderResultUpdater implements Runnable {

    final RationHandler handler;
    final PositionReply reply;

    OrderResultUpdater(RationHandler handler, PositionReply reply) {
        this.handler = handler;
        this.reply = reply;
    }

    @Override
    public final void run() {
        TradeNewStockRationEntrustView view = handler.view;
        PositionReply packet = reply;
        // An empty or "0" error number counts as success. An error with an empty error info shows
        // nothing and leaves the enable amount unchanged.
        if (StringUtils.isEmpty(packet.getErrorNo())
                || "0".equals(packet.getErrorNo()))
        {
            view.setEnableAmount(packet.getEnableAmount()); // 最大可申购额度
        }
        else if (!StringUtils.isEmpty(packet.getErrorInfo()))
            StringUtils.showToast(packet.getErrorInfo());
    }

}

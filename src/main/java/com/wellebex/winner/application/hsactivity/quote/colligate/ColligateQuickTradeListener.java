/*
 * Quick-trade price listener with the same flow as the price input listener. With a stock loaded
 * and a market type other than 8192 or 16384, a numeric price opens a trade order with the flag
 * true.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ColligateQuickTradeListener implements ItemListener {
    final ColligateActivity activity;

    ColligateQuickTradeListener(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPriceClick(final String price,  final int type) {
        if (this.activity.stock == null)
            return;

        // Both market types end in a toast saying Hong Kong stock and futures trading is not
        // supported.
        if ((this.activity.stock.getProduct().getMarketType() == 8192) || (this.activity.stock.getProduct().getMarketType() == 16384)) {
            StringUtils.showToast("不支持港股和期货交易");
            return;
        }
        if (StringUtils.isNumeric(price))
            ActivityNavigator.openTradeOrder(this.activity, this.activity.stock, null, true, Double.valueOf(price).doubleValue());
    }
}

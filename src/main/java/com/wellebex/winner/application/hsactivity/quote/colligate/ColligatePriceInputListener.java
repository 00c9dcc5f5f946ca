/*
 * Price listener for the colligate screen. A tapped numeric price opens a trade order for the
 * current stock with that price and the flag true. Two market types instead get a toast saying
 * Hong Kong stock and futures trading is not supported.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ColligatePriceInputListener implements ItemListener {
    final ColligateActivity activity;

    ColligatePriceInputListener(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPriceClick(final String price,  final int type) {
        if (this.activity.stock == null) {
            return;
        }
        if ((this.activity.stock.getProduct().getMarketType() == 8192) || (this.activity.stock.getProduct().getMarketType() == 16384)) {
            StringUtils.showToast("不支持港股和期货交易");
            return;
        }
        // Text that fails isNumeric opens nothing, so Double.valueOf is only reached with numeric
        // text.
        if (StringUtils.isNumeric(price))
            ActivityNavigator.openTradeOrder(this.activity, this.activity.stock, null, true, Double.valueOf(price).doubleValue());
    }
}

/*
 * Trade listener that turns a tapped price into a trade order. Type 2 opens it with the flag
 * false, type 1 with the flag true, and other types do nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ColligateTradeClickListener implements ItemListener {
    final ColligateActivity activity;

    ColligateTradeClickListener(final ColligateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPriceClick(final String price,  final int type) {
        // Only the exact text "--" is filtered out here; any other price text reaches
        // Double.valueOf once the type is 1 or 2.
        if (!("--".equals(price))) {
            if ((this.activity.stock.getProduct().getMarketType() == 8192) || (this.activity.stock.getProduct().getMarketType() == 16384)) {
                StringUtils.showToast("不支持港股和期货交易");
                return;
            }
            if (type == 2)
                ActivityNavigator.openTradeOrder(this.activity, this.activity.stock, null, false, Double.valueOf(price).doubleValue());
             else if (type == 1)
                ActivityNavigator.openTradeOrder(this.activity, this.activity.stock, null, true, Double.valueOf(price).doubleValue());
        } 
    }
}

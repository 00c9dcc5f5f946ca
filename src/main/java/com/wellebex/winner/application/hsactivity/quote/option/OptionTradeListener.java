/*
 * When a contract is picked for trading, this opens the trade page with the chosen position, the
 * underlying's code from optionObject and the option's own code.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.ResultCallback;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

final class OptionTradeListener implements ResultCallback
{
    
    /**
     * 所属界面的引用.
     */
    private final StockOptionDetailListActivity activity;
    
    /**
     * 构造函数.
     * @param activity StockOptionDetailListActivity
     */
    OptionTradeListener(final StockOptionDetailListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public final void onResultSelected(final StockPosition account)
    {
        // The extras carry the selected position, the underlying code, the option code and a fixed
        // login_trade_type of "4"; the page route is a fixed string passed to ActivityNavigator.
        Intent intent = new Intent();
        intent.putExtra("stock_key", account);
        intent.putExtra("code", activity.optionObject.getProductName());
        intent.putExtra("option_code", account.getProductName());
        intent.putExtra("login_trade_type", "4");
        ActivityNavigator.navigateTo(activity, "1-21-24-1-1", intent);
    }
    
}

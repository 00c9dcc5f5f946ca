/*
 * Handles selections from the detail list's first callback: choosing a position opens its stock
 * detail page, while a plain code selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.option;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SelectionCallback;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

final class StockItemListener implements SelectionCallback
{    
    /**
     * 所属界面的引用.
     */
    private final StockOptionDetailListActivity activity;
    
    /**
     * 构造函数.
     * @param activity StockOptionDetailListActivity
     */
    StockItemListener(final StockOptionDetailListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAccountSelected(final StockPosition account)
    {
        // The application-wide notices are replaced by a new one-element list holding only the
        // chosen position before navigating, so any earlier notices are dropped.
        final List<StockPosition> notices = new ArrayList<StockPosition>();
        notices.add(account);
        WinnerApplication.getInstance().setNotices(notices);
        ActivityNavigator.openStockDetail((Context) activity, account);
        
    }

    @Override
    public final void onCodeSelected(final String code)
    {
        
    }
    
}

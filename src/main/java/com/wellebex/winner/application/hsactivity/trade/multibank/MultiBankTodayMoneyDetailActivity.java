/*
 * List page whose data comes from sendWinnerQuery. The request is sent with a progress dialog
 * whenever the base activity calls shouldRefreshOnResume.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 当日资金余额查询页
 */
public class MultiBankTodayMoneyDetailActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean shouldRefreshOnResume() {
        showProgressDialog();
        TradeRequests.sendWinnerQuery(responseListener);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        // These fields and the layout are set before the base create is called, so they are
        // already assigned when it runs.
        listPosition = 9604;
        emptyMessage = "无账户数据！";
        setContentView(R.layout.trade_stocklist_activity);
        activityTitle = "1-21-7-6";
        super.onWellebexCreate(icicle);
    }
}

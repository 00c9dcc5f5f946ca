package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.connection.TradeRequests;

/**
 * 展期调整（7727）
 */
public class ZhanQiTiaoZhengActivity extends TDEntrustQueryActivity {

    @Override
    protected final boolean requestData() {
        // Unlike the other list pages, this refresh asks for market status rather than a 7727
        // record query.
        TradeRequests.queryMarketStatus(responseListener);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The super call runs first here, so the fields set afterwards are not yet assigned while
        // the parent's onWellebexCreate is running.
        super.onWellebexCreate(savedInstanceState);
        listPosition = 7727;
        useTradeButtons = true;
        activityTitle = "1-21-11-5";
    }

    @Override
    public final String getExtraInfo() {
        return "操作";
    }

    
}

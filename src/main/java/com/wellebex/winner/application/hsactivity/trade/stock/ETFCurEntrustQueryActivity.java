/*
 * Lists today's ETF orders through the same today-orders query. emptyMessage is set before super,
 * so an empty reply has text to show. onResume re-queries only when ClientSession.consumeFlag()
 * returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;

/**
 * ETF当日委托查询
 *
 */
public class ETFCurEntrustQueryActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean shouldRefreshOnResume() {

        // Returns true once the query has been sent; the reply goes to responseListener.
        showProgressDialog();
        TradeRequests.queryTodayOrders(this.responseListener);

        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        this.listPosition = 401;
    	this.emptyMessage = "今天没有委托记录！";
        super.setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
        super.onWellebexCreate(bundle);
        this.activityTitle = "1-21-4-22";
        // super.onWellebexCreate is called twice here, so any setup it does, such as binding views
        // or starting queries, runs twice.
        super.onWellebexCreate(bundle);
    }

    @Override
    protected void onResume() {
    	super.onResume();

    	if(ClientSession.consumeFlag()) {
    		this.shouldRefreshOnResume();
    	}
    }
}

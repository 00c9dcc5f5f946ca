/*
 * Lists third-market entrusts for viewing only: each refresh sends a ConferQueryRequest with
 * action "0", sort direction "1" and market flag "1", and the operate column of the layout shared
 * with the quote screen is hidden.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;
import android.view.View;

import com.wellebex.trade.request4.ConferQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class NewthridmarketWeiTuoChaXunActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean shouldRefreshOnResume() {

        ConferQueryRequest request = new ConferQueryRequest();
        request.setActionIn("0");
        request.setSortDirection("1");
        request.setMarketFlag("1");
        TradeRequests.sendRequest(request, responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Same list position as the withdrawal screen, set before the base create runs.
        listPosition = 333;
        setContentView(R.layout.trade_newthridmarket_quotequery_activity);
        super.onWellebexCreate(savedInstanceState);
        activityTitle = "1-21-8-7";
        findViewById(R.id.operate).setVisibility(View.GONE);
    }

}

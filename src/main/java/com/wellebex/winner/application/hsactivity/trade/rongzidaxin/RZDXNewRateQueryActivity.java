/*
 * Lists rate records. On each refresh it sends a RateQueryRequest to responseListener, and the
 * base list activity shows the reply. The type and title come from the launching intent after the
 * base create.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.sdk.common.business.packet.trade.srp.RateQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class RZDXNewRateQueryActivity extends TradeAbstractListActivity {
    String type = "1";

    @Override
    protected final boolean shouldRefreshOnResume() {
        showProgressDialog();
        RateQueryRequest request = new RateQueryRequest();
        // Both types "1" and "2" send query type "1". Any other type sends the request without a
        // query type.
        if (this.type.equals("1")) {
            request.setQueryType("1");
        } else if (this.type.equals("2")) {
            request.setQueryType("1");
        }
        TradeRequests.sendRequest(request, this.responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // listPosition and the layout must be set before the base create runs.
        this.listPosition = 7781;
        setContentView(R.layout.trade_stocklist_activity);
        super.onWellebexCreate(savedInstanceState);
        // type is read after super.onWellebexCreate. A refresh started inside the base create still
        // sees the default "1".
        this.type = getIntent().getStringExtra("type");
        this.activityTitle = getIntent().getStringExtra("fromActivity");
    }
}

/*
 * Lists the records returned for request 7721. onWellebexCreate sets the layout, listPosition and
 * title before calling the superclass. shouldRefreshOnResume sends a RecordPacket(103, 7721) to
 * the inherited responseListener and returns true.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 报价回购=>未到期回购(7721)
 */
public class WeiDaoQiActivity extends TradeAbstractListActivity {

    @Override
    protected final boolean shouldRefreshOnResume() {
        final RecordPacket packet = new RecordPacket(103, 7721);
        TradeRequests.sendRequest(packet, responseListener, true);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_bjhg_weidaoqiheyue_activity);
        // These values are assigned before super.onWellebexCreate so the superclass already sees
        // them while it runs.
        listPosition = 7721;
        activityTitle = "1-21-11-6";
        super.onWellebexCreate(savedInstanceState);
    }

}

package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.winner.connection.TradeRequests;

import java.util.HashMap;

/**
 * Entrust query page listing only the entrust type 3, named "预约".
 */
public class BuZaiXuZuoYuYueActivity extends TDEntrustQueryActivity {
    @Override
    public final String getExtraInfo() {
        return "预约";
    }

    @Override
    protected final boolean requestData() {
        // Refresh asks for the reservation records (7727, this list's reply id) instead of the
        // entrust list, and always reports it started.
        TradeRequests.queryMarketStatus(this.responseHandler);
        return true;
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        super.onWellebexCreate(bundle);
        // These fields are set after super.onWellebexCreate, so the parent's create step runs
        // before they hold these values.
        this.listPosition = 7727;
        this.activityTitle = "1-21-11-16";
        HashMap<Integer, String> hashMap = new HashMap<>(4);
        hashMap.put(3, "预约");
        this.entrustTypes = hashMap;
    }
}

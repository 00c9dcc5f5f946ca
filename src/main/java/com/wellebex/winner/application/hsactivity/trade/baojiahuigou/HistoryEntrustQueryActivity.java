package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.data.comm.packet.core.trade.query.HistoryEntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HistoryEntrustQueryActivity extends TradeWithDateActivity {
    @Override
    public void onWellebexCreate(Bundle bundle) {
        // Set before super.onWellebexCreate so the parent sees them.
        this.activityId = "1-21-11-9";
        this.functionId = 7750;
        super.onWellebexCreate(bundle);
        // Cleared after the parent's create step, so data from any earlier query is dropped.
        this.dataSet = null;
        this.dateExtractor = new HistoryEntrustDateExtractor(this);
    }

    @Override
    protected final boolean submitQuery() {
        showProgressDialog();
        String obj = this.startDateInput.getText().toString();
        String obj2 = this.endDateInput.getText().toString();
        HistoryEntrustRequest historyEntrustRequest = new HistoryEntrustRequest();
        // Dates are sent exactly as typed, with no format check here.
        historyEntrustRequest.setBeginDate(obj);
        historyEntrustRequest.setEndDate(obj2);
        TradeRequests.sendHistoryEntrust(historyEntrustRequest, this.handler, true);
        return true;
    }
}

/*
 * Deal history screen for function "1-21-11-10", with list id 7722, that sends a FundFlowRequest
 * for the chosen dates. A config flag read on every call decides two things. It decides whether
 * the date inputs are visible, and whether the dates go into the request.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.k.session.FundFlowRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class HistoryDealQueryActivity extends TradeWithDateActivity {
    private static boolean isQueryTimeShown() {
        return WinnerApplication.getInstance().getConfigStore().getBoolean("bjhg_history_query_time_show");
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // Set before super.onWellebexCreate so the parent setup sees these ids.
        this.activityTitle = "1-21-11-10";
        this.listPosition = 7722;
        super.onWellebexCreate(bundle);
        // With the flag off, the whole date input block is hidden rather than just disabled.
        if (!isQueryTimeShown()) {
            ((ViewGroup) findViewById(R.id.date_input)).setVisibility(View.GONE);
        }
    }

    @Override
    protected final boolean queryByDate() {
        showProgressDialog();
        String beginDate = this.startDateEdit.getText().toString();
        String endDate = this.endDateEdit.getText().toString();
        FundFlowRequest fundFlowRequest = new FundFlowRequest();
        // With the flag off, the dates read above are not used and the request goes without a date
        // range.
        if (isQueryTimeShown()) {
            fundFlowRequest.setBeginDate(beginDate);
            fundFlowRequest.setEndDate(endDate);
        }
        TradeRequests.sendRequest(fundFlowRequest, this.responseHandler, true);
        return true;
    }
}

/*
 * Queries past ETF orders between two dates. queryByDate sends a TablePacket(103, 7752) with
 * start_date and end_date. The reply reaches responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.connection.TradeRequests;

/**
 * ETF历史委托查询
 *
 */
public class ETFHisEntrustQueryActivity extends TradeWithDateActivity {

    @Override
    public void onWellebexCreate(Bundle bundle) {
    	// Set before super: the list shows the reply of 7752, the query sent below.
    	this.listPosition = 7752;
        super.onWellebexCreate(bundle);
        super.activityTitle = "1-21-4-23";
    }

	@Override
	protected final boolean queryByDate() {

		showProgressDialog();

		// Both dates are sent exactly as typed; this method does no format or order check.
		final String startDate = startDateEdit.getText().toString();
		final String endDate = endDateEdit.getText().toString();

		final TablePacket request = new TablePacket(103, 7752);
		request.setField("start_date", startDate);
		request.setField("end_date", endDate);
		TradeRequests.sendRequest(request, this.responseListener);

        return true;
	}
}

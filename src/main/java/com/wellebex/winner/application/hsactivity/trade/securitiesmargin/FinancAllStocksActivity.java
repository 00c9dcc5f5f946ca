/*
 * Shows a margin account's asset summary as a label/value list rather than a table. On resume it
 * sends function 705 with money type "0" and tag "03". In the reply handler, an empty result
 * clears the list and shows the empty message; otherwise an info list is built from the table.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

/**
 * 融资融券交易
 * 
 */
public class FinancAllStocksActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// listPosition is set before the base create, so the base setup uses 705.
		listPosition = 705;
		setContentView(R.layout.winner_detail_activity);
		activityTitle = "1-21-9-2-7";
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TableRow2 rp = new TableRow2(112, 705);
		// Money type "0" is the only currency asked for.
		rp.setValue("money_type", "0");
		TradeRequests.sendMarginQueryWithTag(rp, responseListener,"03");
		return true;
	}

	@Override
	protected final void handleResponse(byte[] data, int reqNo) {
		TableRow2 response = new TableRow2(data);
		response.setFunctionId(reqNo);
		// A reply with no records leaves the current list unchanged.
		if (response.getRecords() != null) {
			if (response.getRowCount() <= 0) {
				setListAdapter((ListAdapter) null);
				showToast(emptyMessage);
			} else {
				// The row cursor is placed before the info list is built, because the builder
				// reads values from the table at its current position.
				response.setPosition(1);
				ListAdapter adapter = ViewFactory
						.buildInfoList(
								getApplicationContext(),
								response);
				setListAdapter(adapter);
			}
		}
	}
}

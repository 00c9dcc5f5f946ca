/*
 * Rate query list. Each refresh shows progress and sends a RateQueryPacket, and handleResponse
 * turns the returned table into an info-list adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.widget.ListAdapter;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.sdk.common.biz.packet.trade.RateQueryPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class RateQueryActivity extends TradeAbstractListActivity {

	@Override
	protected final void handleResponse(byte[] result, int requestType) {
		TableRow2 com = new TableRow2(
				result);
		com.setFunctionId(requestType);
		// A response with no dataset is ignored, and the current list stays as it was.
		if (com.getDataset() == null)
			return;
		// Zero rows clear the list and show emptyMessage.
		if (com.getRowCount() <= 0) {
			setListAdapter(null);
			showToast(emptyMessage);
		} else {
			// The row index is set to 1 before the builder reads the table.
			com.setIndex(1);
			ListAdapter adapter = ViewFactory.buildInfoList(
					getApplicationContext(), com);
			setListAdapter(adapter);
		}
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		RateQueryPacket com = new RateQueryPacket();
		TradeRequests.sendRequest(com, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// listPosition, the layout and activityTitle are all set before the base create runs.
		listPosition = 729;
		setContentView(R.layout.winner_detail_activity);
		activityTitle = "1-21-9-5-11";
		super.onWellebexCreate(savedInstanceState);
	}
}

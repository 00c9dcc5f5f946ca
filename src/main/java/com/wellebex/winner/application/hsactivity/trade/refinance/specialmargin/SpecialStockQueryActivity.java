/*
 * Shows a stock query list in pages. Each resume shows progress and sends a StockQueryPacket with
 * the current paging fields to the shared response listener, returning true to report a refresh.
 * Creation sets list position and layout before the superclass setup.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.protocol.core.packet.trade.margin.StockQueryPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class SpecialStockQueryActivity extends TradePagingListActivity
{

	@Override
	protected final boolean shouldRefreshOnResume()
	{
		showProgressDialog();
		StockQueryPacket packet = new StockQueryPacket();
		// The paging fields must be added before sending, or the request carries no page
		// information.
		addPagingParams(packet);
		TradeRequests.sendRequest(packet, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		listPosition = 741;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		activityTitle = "1-21-22-3-4";
	}

}

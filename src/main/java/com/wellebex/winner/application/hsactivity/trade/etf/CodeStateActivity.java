/*
 * Paged list screen for ETF code states: on each resume it shows progress and sends an
 * EtfCodeStatePacket with paging parameters to responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.core.model.packet.trade.etf.EtfCodeStatePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CodeStateActivity extends TradePagingListActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		// Set after super has run, so any use of listPosition during the superclass create step
		// still sees the earlier value.
		listPosition = 6304;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// The request goes out on every resume, before the superclass decides the return value.
		showProgressDialog();
		EtfCodeStatePacket packet = new EtfCodeStatePacket();
		addPagingParams(packet);
		TradeRequests.sendRequest(packet, responseListener, true);
		return super.shouldRefreshOnResume();
	}

}

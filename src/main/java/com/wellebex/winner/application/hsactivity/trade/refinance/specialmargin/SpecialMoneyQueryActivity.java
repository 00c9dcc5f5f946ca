/*
 * Shows a money query list. Each resume shows progress, sends an empty MoneyQueryPacket to the
 * shared response listener and returns true to report that a refresh started. Creation sets the
 * list position and layout before the superclass setup and the title after it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.protocol.core.packet.trade.margin.MoneyQueryPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class SpecialMoneyQueryActivity extends TradeAbstractListActivity
{

	@Override
	protected final boolean shouldRefreshOnResume()
	{
		showProgressDialog();
		MoneyQueryPacket packet = new MoneyQueryPacket();
		TradeRequests.sendRequest(packet, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		// listPosition is assigned before super.onWellebexCreate runs, while activityTitle is
		// assigned after.
		listPosition = 740;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		activityTitle = "1-21-22-3-3";
	}

	
}

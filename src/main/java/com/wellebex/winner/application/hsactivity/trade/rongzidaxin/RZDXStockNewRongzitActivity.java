/*
 * Lists financing targets and queries them again on each resume; the type extra read at creation
 * picks how the query packet is built.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;

import com.wellebex.sdk.core.biz.packet.trade.query.SrpKindPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资标的
 */
public class RZDXStockNewRongzitActivity extends TradeAbstractListActivity{

	String rongziType = "1";
	
	@Override
	protected boolean shouldRefreshOnResume() {
		showProgressDialog();
		SrpKindPacket req = new SrpKindPacket();
		// Type "1" queries with type 1 and mode 1, and type "2" with type 2 and no mode; any other
		// type sends the packet with neither set.
		if(rongziType.equals("1")){
			req.setQueryType("1");
			req.setQueryMode("1");
		}
		else if(rongziType.equals("2")){
			req.setQueryType("2");
		}
		TradeRequests.sendRequest(req, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 7785;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		// The type and title come from the launching intent after the base creation has run.
		rongziType = getIntent().getStringExtra("type");
		activityTitle = getIntent().getStringExtra("fromActivity");
	}
}

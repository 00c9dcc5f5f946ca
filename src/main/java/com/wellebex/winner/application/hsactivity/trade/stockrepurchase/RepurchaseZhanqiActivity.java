/*
 * Lists repurchase contracts for extension. On creation it sets list id 7786 and the layout before
 * super, then sets the menu code and enables trade buttons. requestData sends a query with type
 * "34" and empty exchange and stock filters, and item popup clicks go to a single lazily created
 * ZhanqiItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.os.Bundle;
import android.view.View;

import com.wellebex.sdk.common.packet.biz.stock.query.ZhanqiQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoButtonViewBsName;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 展期合同列表
 */
public class RepurchaseZhanqiActivity extends TradeListActivity<SixInfoButtonViewBsName> {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 7786;
		activityTitle = "";

		// The content view is set before super runs.
		setContentView(R.layout.trade_withdraw_activity);

		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-4-5";
		useTradeButtons = true;
	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		ZhanqiQueryRequest request = new ZhanqiQueryRequest();
		request.setQueryType("34");
		request.setExchangeType("");
		request.setStockCode("");
		TradeRequests.sendRequest(request, responseHandler, true);
		return true;
	}

	int itemClickIndex;
	private View.OnClickListener itemClickListener;

	@Override
	public final View.OnClickListener getPopupClickListener() {
		// Created on first use, so every later call returns the same listener.
		if (itemClickListener == null) {
			itemClickListener = new ZhanqiItemClickListener(this);
		}
		return itemClickListener;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "";
	}

	@Override
	public final String getExtraInfo() {
		// Extra info "展期" is returned to the list base class.
		return "展期";
	}
}

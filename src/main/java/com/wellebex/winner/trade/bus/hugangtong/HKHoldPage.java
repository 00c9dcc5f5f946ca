/*
 * Holdings page for exchange type "G", built on the stock holdings page with its own layout and an
 * asset view. queryFund looks up the first "G" account, refreshes and requests the assets, then
 * queries holdings for that account through queryCallback. queryStockPosition sends a string query
 * keyed by the stock_code of the current hold data.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.Context;

import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKZiChanView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockHoldPage;
import com.wellebex.winner.views.tab.TabContext;

public class HKHoldPage extends TradeStockHoldPage {

	/**
	 * Set from getFirstAccount("G") and stored as "" when there is none, so the holdings request
	 * never carries null.
	 */
	private String stockCode;
	private TradeHKZiChanView assetView;

	public HKHoldPage(Context context, TabContext container) {
		super(context, container);
	}

	@Override
	protected final void initView() {
		inflate(getContext(), R.layout.hk_hold_page, this);
		assetView = (TradeHKZiChanView) findViewById(R.id.trade_zichan_view);
	}

	@Override
	protected final void onMenuSelected(int menuId, int index) {
		super.onMenuSelected(menuId, index);

	}

	@Override
	protected final void queryFund() {

		// Read again on every queryFund, so a change of current account is picked up on the next
		// query.
		stockCode = WinnerApplication.getInstance().getTradeManager().getCurrentAccount()
				.getFirstAccount("G");
		if (stockCode == null) {
			stockCode = "";
		}
		// Assets are refreshed and requested before the holdings query is sent.
		assetView.refreshAssets();
		assetView.requestAssets();

		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");
		request.setStockAccount(stockCode);
		TradeRequests.sendQuery(request, queryCallback, true);
	}

	@Override
	public final void queryStockPosition() {
		// Sends the stock_code field of holdData with the argument 2 to queryCallback.
		TradeRequests.sendStringQuery(queryCallback, 2,
				holdData.getField("stock_code"));
	}
}

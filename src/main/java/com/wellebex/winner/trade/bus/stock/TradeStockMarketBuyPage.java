/*
 * Market-price buy form that reuses the buy page's flow with its own layout and button label.
 * Choosing a stock immediately queries the buyable amount with price type "1", which the buy page
 * accepts as numeric.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.client.StockPosition;

/**
 * 市价买入页面
 * 
 */
public class TradeStockMarketBuyPage extends TradeStockEntrustBuyPage {

	public TradeStockMarketBuyPage(Context context) {
		super(context, null);
	}

	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
		TradeMarketEntrustView entrustView = (TradeMarketEntrustView) findViewById(R.id.tradenormalentrustview);
		entrustView.showMessage(View.GONE);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		setSubmitButton(0, "市价买入");
	}

	@Override
	protected final String getPriceHint(String price) {
		return "";
	}

	@Override
	protected final void setStock(StockPosition stock) {
		super.setStock(stock);
		// Sends the amount query as soon as the stock is set, without waiting for a typed price.
		submitPrice("1");
	}
}

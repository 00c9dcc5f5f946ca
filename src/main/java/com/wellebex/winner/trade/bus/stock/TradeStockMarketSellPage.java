/*
 * Market-price sell form built on the sell page. It uses the same layout as the market buy page,
 * with the message area hidden. Confirming resubmits through the helper as the parent does, but
 * installs MarketSellCallback instead of SellRefreshListener, so a completed sell is handled by
 * that callback rather than by the parent's stock reset.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;

/**
 * 市价卖出
 * 
 */
public class TradeStockMarketSellPage extends TradeStockEntrustSellPage {

	public TradeStockMarketSellPage(Context context) {
		super(context, null);
	}

	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
		TradeMarketEntrustView entrustView = (TradeMarketEntrustView) findViewById(R.id.tradenormalentrustview);
		entrustView.showMessage(View.GONE);
	}

	@Override
	protected final void checkAndConfirm(RecordPacket entrust) {
		sellHelper.resubmit(entrustView.getExchangeType(), entrustView.getStockCode(),
				entrustView.getEntrustAmount(), entrustView.getEntrustPrice(),
				entrustView.getStockAccount());
		sellHelper.setListener(new MarketSellCallback(this));
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Index 1 matches the sell page's button, with the label changed to market sell.
		setSubmitButton(1, "市价卖出");
	}

	@Override
	protected final String getPriceHint(String price) {
		return "";
	}
}

package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * The price buttons move the price one step (the stock's smallest price unit) up or down; nothing
 * happens before a stock is chosen, and the price never goes below zero.
 */
final class RiskQueryHandler implements View.OnClickListener {
	final TradeNormalEntrustView view;

	RiskQueryHandler(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.currentStock == null) {
			return;
		}
		double price;
		try {
			price = Double.parseDouble(view.priceEdit.getText().toString());
		} catch (Exception e) {
			price = 0;
		}
		double unit = view.getPriceUnit();
		price += v.getId() == R.id.price_add ? unit : -unit;
		if (price < 0) {
			price = 0;
		}
		view.setPrice(String.valueOf(price));
	}
}

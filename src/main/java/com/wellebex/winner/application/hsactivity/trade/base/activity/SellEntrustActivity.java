/*
 * Sell-order screen built on EntrustActivity. Once a six-character code and a positive price are
 * present, it sends a sellable-amount query. A reply with code 300 updates the sellable label.
 * When quotes arrive and the price field is empty, it fills the price from the first positive
 * quoted price.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 委托卖出界面
 */
public class SellEntrustActivity extends EntrustActivity {

	/**
	 * Queries only for six-character codes, passing the price currently in the field.
	 */
	protected void onCodeEntered() {

		String stockcode = entrustView.getStockCode();

		if (stockcode.length() == 6) {
			onPriceChanged(entrustView.getEntrustPrice());
		}
	}

	/**
	 * Shows the packet's enable amount only when its quantity is positive and its price is empty
	 * or "0". Every other case shows "0".
	 */
	protected final void fillSellableQuantity(EntrustPropRequest prop) {
		String price = prop.getEntrustPrice();

		if (StringUtils.parseInt(prop.getQuantity(), 0) > 0 && (StringUtils.isEmpty(price) || "0".equals(price))) {
			prop.setQuantity(0);
			entrustView.setEnableAmount(prop.getEnableAmount());
		} else {
			entrustView.setEnableAmount("0");
		}
	}

	@Override
	protected void onPriceChanged(String price) {
		TradeRequests.sendEnableAmountQuery(false, responseHandler, entrustView.getStockCode(), entrustView.getStockAccount(),
				false, entrustView.getExchangeType(), entrustView.getEntrustProp(), price);

	}

	@Override
	protected final void onQuotePrices(String buyPrice, String buyPrice2, String price3To5, String buyPrice5, String highLimitPrice) {
		super.onQuotePrices(buyPrice, buyPrice2, price3To5, buyPrice5, highLimitPrice);

		// Fills a price only when the field is empty and the default price type is null or "2".
		if (StringUtils.isEmpty(entrustView.getEntrustPrice()) && (defaultPriceType == null || "2".equals(defaultPriceType))) {
			try {
				// All four prices are parsed before any check. An empty or non-numeric value
				// throws, and the catch below then leaves the price unset.
				float price = Float.parseFloat(buyPrice);
				float sellPrice2 = Float.parseFloat(price3To5);
				float buyPricef23 = Float.parseFloat(buyPrice5);
				float buyPricef25 = Float.parseFloat(highLimitPrice);
				// Values at or below 1e-5 count as missing, and the order is buyPrice, price3To5,
				// buyPrice5, highLimitPrice. For example "0", "10.5", ... sets 10.5.
				if (!StringUtils.isEmpty(buyPrice) && price > 1e-5) {
					entrustView.setEntrustPrice(buyPrice);
				} else if (!StringUtils.isEmpty(price3To5) && sellPrice2 > 1e-5) {
					entrustView.setEntrustPrice(price3To5);
				} else if (!StringUtils.isEmpty(buyPrice5) && buyPricef23 > 1e-5) {
					entrustView.setEntrustPrice(buyPrice5);
				} else if (!StringUtils.isEmpty(highLimitPrice) && buyPricef25 > 1e-5) {
					entrustView.setEntrustPrice(highLimitPrice);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	@Override
	protected boolean handleResponse(ResponseMessage msg) {

		int code = msg.getCode();

		// Code 300 is the sellable-amount reply. Returning true marks it handled, and other codes
		// return false.
		if (300 == code) {
			fillSellableQuantity(new EntrustPropRequest(msg.getData()));
			return true;
		}
		return false;
	}

	@Override
	protected final void checkPrice(String price) {
		// Re-queries only when the field's price parses to at least 0.00001. Empty, non-numeric or
		// zero prices return early.
		super.checkPrice(price);
		String price2 = entrustView.getEntrustPrice();
		try {
			float f = Float.parseFloat(price2);
			if (0.00001 > f)
				return;
		} catch (Exception ex) {
			return;
		}
		onCodeEntered();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		setOkButton(1, "卖出");
		tradeDirection = "委托卖出";
		entrustView.setAvailableLabel("可卖");

	}
}

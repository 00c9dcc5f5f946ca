/*
 * When the option group for a stock changes, this stores its contracts on the entrust as the price
 * items. It then subscribes to quotes for the call and put key of every contract, so later quote
 * pushes reach the entrust's quote listener through its handler.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.GroupCallback;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * 回调/接收数据
 */
final class OptionEntrustDataCallback implements GroupCallback {
	final OptionEntrust entrust;

	OptionEntrustDataCallback(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void onGroupChanged(String stock, List<OptionContract> contracts) {
		// The new list replaces the previous one, so any code that walks priceItems, such as the
		// quote receiver, now sees these contracts.
		entrust.priceItems = contracts;
		// Each contract adds two keys, call then put, so the capacity is twice the contract count.
		ArrayList<SecurityKey> keys = new ArrayList<SecurityKey>(contracts.size() * 2);
		for (OptionContract contract : entrust.priceItems) {
			keys.add(contract.getCallQuote());
			keys.add(contract.getPutQuote());
		}
		TradeRequests.sendSubscribeRequest(keys, new byte[] { 49 },
				entrust.getHandler(), entrust.quoteListener);
	}
}

/*
 * Receives a freshly loaded stock list from the home list view and hands it to the owning
 * IndexHomeComponent: it stores the stocks and their keys, refreshes the owner's push
 * subscription, records the request id and schedules a UI refresh.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.widget.IndexListListener;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

final class HomeIndexListListener implements IndexListListener {
	HomeIndexListListener(IndexHomeComponent owner) {
		super();
		this.owner = owner;
	}

	final IndexHomeComponent owner;

	@Override
	public final void onStocksLoaded(List<StockPosition> stocks,
			ArrayList<SecurityKey> productKeys, int requestId) {
		this.owner.myStocks = stocks;
		this.owner.cachedStocks = productKeys;
		PushManager.updateListener(this.owner);
		// Stored so that IndexHomeComponent.onResponse accepts only those 1039 quote replies that
		// carry this id or id 0.
		this.owner.requestId = requestId;
		this.owner.notifyUi();
	}

}

/*
 * Relays a query listener's events to a MarginMQHQPage: a request starts the entrust view's
 * contract query, and a cancel hides the needed-amount display instead of resetting the page.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.QueryListener;

final class MarginMQHQPageCallback implements QueryListener {
	  final  MarginMQHQPage page;

	  MarginMQHQPageCallback(MarginMQHQPage page) {
		  this.page=page;
	  }

	  @Override
	  public final void onQueryRequested() {
		  page.marginEntrustView.queryContract();
	  }

	  @Override
	  public final void onQueryCancelled() {
		  page.marginEntrustView.setNeedAmountVisible(false);
	  }
	}

/*
 * Relays a query listener's two events to a MarginMQHKPage: a request starts its entrust view's
 * contract query, and a cancel re-initialises the page from its bundle.
 */
package com.wellebex.winner.trade.bus.margin;

import com.wellebex.winner.application.hsactivity.trade.items.QueryListener;

final class MarginMQHKPageCallback implements QueryListener {   
   final  MarginMQHKPage page;

  MarginMQHKPageCallback(MarginMQHKPage page) {
	  this.page = page;
  }

  @Override
  public final void onQueryRequested() {
	  page.marginEntrustView.queryContract();
  }

  @Override
  public final void onQueryCancelled() {
	  page.initFromBundle();
  }
}

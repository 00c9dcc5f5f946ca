package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.connection.http.ResponseCallback;
import com.wellebex.winner.net.request.api.ShareInfoRequest;

/**
 * Turns a raw HTTP response into a ShareInfoRequest and hands it to the owning list view.
 */
final class CalendarQueryCallback implements ResponseCallback {
	
	final CalendarListView view;

	@Override
	public void onResponse(Response response) {
		// The request object is built from the response and passed on without any check here, on
		// the list's thread: the list views fill their adapters' rows as they read it.
		final ShareInfoRequest request = new ShareInfoRequest(response);
		view.handler.post(() -> view.onDataLoaded(request));
	}
	
	CalendarQueryCallback(CalendarListView view) {
		this.view=view;
	}
}

/*
 * Re-sends the activity's query when a date range is picked, writing both dates into the request
 * with hyphens removed.
 */
package com.wellebex.winner.trade;

import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.views.DateSearchListener;

final class GeneralQueryDateListener implements DateSearchListener {
	final HsTradeGeneralQueryActivity activity;

	GeneralQueryDateListener(HsTradeGeneralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateRangeSelected(String begin, String end) {
		// Nothing is sent when onWellebexCreate got no request packet. The begin date fills both
		// begin_date and start_date.
		if (activity.requestPacket != null) {
			activity.requestPacket.setField("begin_date",
					begin.replace("-", ""));
			activity.requestPacket.setField("start_date",
					begin.replace("-", ""));
			activity.requestPacket.setField("end_date", end
					.replace("-", ""));
			TradeRequests.sendRequest(activity.requestPacket, activity.queryHandler, true);
		}
	}

}

/*
 * Hands one response payload back to a TradeAbstractListActivity: handleResponse gets it when its
 * position matches listPosition, otherwise onResponseData.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

final class DataDispatchTask implements Runnable {
	
	final TradeAbstractListActivity activity;
	final int position;
	final byte[] data;

	DataDispatchTask(TradeAbstractListActivity activity, int position, byte[] data) {
		this.activity = activity;
		this.position = position;
		this.data = data;
	}

	@Override
	public final void run() {
		// The position is compared when the task runs, not when it is built, so a list change in
		// between sends the data to onResponseData.
		if (position == activity.listPosition) {
			activity.handleResponse(data,position);
		} else {
			activity.onResponseData(data, position);
		}
	}
}

/*
 * Copies a tapped price into the entrust price field, but only when a stock is selected and the
 * text parses as a number.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

final class EntrustPriceListener implements com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener {

	final EntrustActivity	activity;

	
	
	EntrustPriceListener(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onPriceClick(String value, int id) {
		// With no stock selected, the tap is ignored and the price field keeps its value.
		if (this.activity.stock != null) {
			// only numeric values are passed on as price
			try {
				// The parse is only a check and its value is discarded. For example "12.34" is
				// copied, while "--" or a null value throws inside the try and is dropped
				// silently.
				Double.parseDouble(value);
				this.activity.entrustView.setEntrustPrice(value);
			} catch (Exception e) {
			}
		}
	}
}

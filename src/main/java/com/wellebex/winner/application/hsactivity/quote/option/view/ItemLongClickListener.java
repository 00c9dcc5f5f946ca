/*
 * Forwards a long press on a quote cell to the adapter's ckListener with the cell's StockPosition
 * tag, and reports the press as consumed only when it was forwarded.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.view.View;

import com.wellebex.winner.client.StockPosition;

final class ItemLongClickListener implements View.OnLongClickListener {
	
	final QuoteTReportAdapter adapter;

	ItemLongClickListener(QuoteTReportAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public final boolean onLongClick(View v) {
		// Returning false leaves the event unconsumed, for example on cells whose tag the adapter
		// set to an empty string.
		if(adapter.ckListener == null || v.getTag().equals("") || v.getTag() == null){
			return false;
		}
		StockPosition position = (StockPosition) v.getTag();
		if(position == null){
			return false;
		}
		adapter.ckListener.onResultSelected(position);
		return true;
	}
}

/*
 * Forwards a click on a quote row's call or put cell to the adapter's cjListener, passing the
 * StockPosition that the adapter stored as the cell's tag.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.view.View;

import com.wellebex.winner.client.StockPosition;

final class ItemClickListener implements View.OnClickListener{
	final QuoteTReportAdapter adapter;
	ItemClickListener(QuoteTReportAdapter adapter) {
		this.adapter=adapter;
	}

	@Override
	public final void onClick(View v)
	{
		// Cells with no option code carry an empty-string tag, so they produce no callback.
		if(adapter.cjListener != null && !v.getTag().equals("") && v.getTag() != null){
			StockPosition position = (StockPosition) v.getTag();
			if(position != null){
				adapter.cjListener.onAccountSelected(position);
			}
		}
	}
}

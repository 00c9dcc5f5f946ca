/*
 * Opens the trade function behind a tapped grid item, passing its name and caption to the
 * activity. Taps are skipped while the swipe listener has marked the gesture as consumed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.trade.menu.TradeFunctionItem;

final class TradeMainItemClickListener implements AdapterView.OnItemClickListener {
	
	final TradeMainActivity activity;
	
	
	
	TradeMainItemClickListener(TradeMainActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// gestureConsumed is set by TradeMainSwipeGestureListener. This listener only reads it, so
		// the flag must be cleared elsewhere before item taps work again.
		if (!activity.gestureConsumed) {
			// The adapter's items must be TradeFunctionItem objects.
			TradeFunctionItem item = (TradeFunctionItem) parent.getAdapter().getItem(position);
			activity.openActivityWithTitle(item.getName(), item.getCaption());
		}
	}
}

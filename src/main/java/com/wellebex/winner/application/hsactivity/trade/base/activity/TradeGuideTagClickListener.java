package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Opens the page whose id is stored as the clicked view's tag, so one listener can serve many
 * views that carry different tags.
 */
final class TradeGuideTagClickListener implements View.OnClickListener {
	
	final TradeFuctionGuideActivity	activity;
	
	
	
	TradeGuideTagClickListener(TradeFuctionGuideActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(View v) {
		// The tag must be a String or null. Any other type fails this cast.
		String pageId = (String) v.getTag();
		// A view with no tag is ignored.
		if (pageId != null) {
			ActivityNavigator.openPage(activity, pageId);
		}
	}
}

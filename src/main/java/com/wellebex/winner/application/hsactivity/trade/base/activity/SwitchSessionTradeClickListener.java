/*
 * Opens the trade login page, page "1-21-1", for trade type 1. When the runtime config needs user
 * info, it first opens page "1-3", with the login page as the next activity, and keeps this
 * activity open. Otherwise it opens the login page directly and finishes this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;

final class SwitchSessionTradeClickListener implements View.OnClickListener {
	
	final SwitchSessionActivity activity;
	
	
	
	SwitchSessionTradeClickListener(SwitchSessionActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(View v) {
		Intent intent;
        
		// The activity's own intent is reused when it has one, so the extras added below travel
		// with whatever it already carries.
		if (activity.getIntent() != null) {
			intent = activity.getIntent();
		} else {
			intent = new Intent();
		}
		
		// In this branch the page is opened from the view's context, and the activity is not
		// finished.
		if (RuntimeConfig.needsUserInfo()) {
            intent.putExtra("tradeType", 1);
			intent.putExtra("isAccountEnable", true);
			intent.putExtra("next_activity_id", "1-21-1");
			ActivityNavigator.openPageWithIntent(v.getContext(), "1-3", intent);
		} else {
			// Both extras go on intent. The page below is opened with activity.getIntent(), which
			// is the same object whenever the activity has one.
			intent.putExtra("tradeType", 1);
			intent.putExtra("isAccountEnable", true);
			ActivityNavigator.openPageWithIntent(activity, "1-21-1", activity.getIntent());
            // Finishing after the page is opened removes this screen from the back stack.
            activity.finish();
		}
	}
}

/*
 * Submit-button handler for the purchase activity. It asks the activity to validate the entered
 * amount and sends the purchase request only when that validation passes.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

final class BjhgEarlyPurchaseClickListener implements View.OnClickListener {
		final BjhgEarlyPurchaseActivity activity;
		
		BjhgEarlyPurchaseClickListener(BjhgEarlyPurchaseActivity act) {
			activity = act;
		}
		
        @Override
        public final void onClick(final View view) {
            if (activity.validateAmount()) {
            	activity.requestPurchase();
            }
        }
}

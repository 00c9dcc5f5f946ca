/*
 * Opens the BuCang entrust page for a tapped list row, passing that row's contract_id.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class BucangItemClickListener implements View.OnClickListener {
	final RepurchaseBucangActivity activity;
	BucangItemClickListener(final RepurchaseBucangActivity bucangActivity) {
		this.activity = bucangActivity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be the row position as an Integer. Moving tradeData's cursor to it makes
		// getFieldValue read that row.
		int position = ((Integer) v.getTag()).intValue();
		activity.tradeData.setIndex(position);
		Intent intent = new Intent();
	    intent.putExtra("contract_id", activity.tradeData.getFieldValue("contract_id"));
	    intent.setClass(activity, RepurchaseBuCangEntrustPage.class);
	    ActivityNavigator.launchIntent(activity, intent);
	}

}

package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.trade.views.listview.ItemActionListener;

/**
 * A tapped share row fills its fund code, which starts the fund lookup for redemption.
 */
final class ShuhuiListSelectListener implements ItemActionListener {

	final FundShuhuiActivity activity;

	ShuhuiListSelectListener(FundShuhuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(int position) {
		if (activity.queryRequest != null && activity.queryRequest.getRecordCount() > 0) {
			activity.queryRequest.setPosition(position);
			activity.fundCodeEdit.setText(activity.queryRequest.getField("fund_code"));
		}
	}

	@Override
	public final void onMenuItemClick(int i, int j) {
	}
}

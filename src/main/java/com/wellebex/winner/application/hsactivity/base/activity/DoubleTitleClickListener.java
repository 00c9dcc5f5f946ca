package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

/**
 * The finance and info buttons of the title bar: the one tapped is marked and its data loaded.
 */
final class DoubleTitleClickListener implements View.OnClickListener {
	final AbstractDoubleTitleActivity activity;

	DoubleTitleClickListener(AbstractDoubleTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean finance = v == activity.financeButton;
		activity.financeButton.setSelected(finance);
		activity.infoButton.setSelected(!finance);
		if (finance) {
			activity.loadFinanceData();
		} else {
			activity.loadInfoData();
		}
	}
}

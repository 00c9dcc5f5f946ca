package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

/**
 * The button beside the counterpart account lets the user pick one of the accounts found for the
 * code.
 */
final class ButtonClickListener2 implements View.OnClickListener {

	final DanBWDActivity activity;

	ButtonClickListener2(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.accountList == null || activity.accountList.isEmpty()) {
			activity.showToast("该股票找不到对应股东账号！");
			return;
		}
		DanBWDActivity.showAccountChoiceDialog(activity, activity.accountList.toArray(new String[0]));
	}
}

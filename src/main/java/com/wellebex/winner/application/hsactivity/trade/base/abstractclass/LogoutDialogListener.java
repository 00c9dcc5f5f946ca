/*
 * Shows a fixed toast message through StringUtils and then calls exitTrade on its
 * TradeAbstractActivity, whichever dialog button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

import com.wellebex.winner.crash.StringUtils;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final TradeAbstractActivity activity;

	LogoutDialogListener(TradeAbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StringUtils.showToast("注销成功");
		activity.exitTrade();
	}
}

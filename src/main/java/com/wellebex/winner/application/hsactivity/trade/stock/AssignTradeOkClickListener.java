/*
 * Forwards each click to the activity's static showConfirmDialog, passing the activity it was
 * built with; the listener sends nothing itself.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * 确定按钮：弹出登记指定的确认框
 */
final class AssignTradeOkClickListener implements View.OnClickListener {

	final AssignTradeActivity activity;

	AssignTradeOkClickListener(AssignTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		AssignTradeActivity.showConfirmDialog(activity);
	}
}

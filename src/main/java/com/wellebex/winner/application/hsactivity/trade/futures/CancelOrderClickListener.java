/*
 * Handles a tap on an order row's cancel control. The view's tag gives the row index, which is
 * stored as selectedIndex and set as entrustData's position before a dialog asks whether to
 * cancel.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
	final FuturesChaCheWeiTuo activity;

	CancelOrderClickListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a non-null Integer, or the cast or unboxing throws.
		this.activity.selectedIndex = (Integer) v.getTag();
		this.activity.entrustData
				.setPosition(this.activity.selectedIndex);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
		dialog.setTitle("提示");
		dialog.setMessage("是否撤单");
		dialog.setPositiveButton("确定", this.activity
				.getPositiveButtonOnClickListener());
		dialog.setNegativeButton("取消", this.activity
				.getPositiveButtonOnClickListener());
		dialog.show();
	}
}

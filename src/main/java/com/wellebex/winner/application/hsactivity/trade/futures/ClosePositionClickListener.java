/*
 * Handles a tap on a position row's close control. The view's Integer tag selects the row in
 * positionData, then a dialog asks whether to close the position, with both buttons wired to the
 * activity's positive-button listener.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.app.AlertDialog;
import android.view.View;

final class ClosePositionClickListener implements View.OnClickListener {
	final FuturesChiCangActivity activity;

	ClosePositionClickListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.positionData
				.setPosition(((Integer) v.getTag()).intValue());
		AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
		dialog.setTitle("提示");
		dialog.setMessage("是否平仓");
		dialog.setPositiveButton("确定", this.activity
				.getPositiveButtonOnClickListener());
		dialog.setNegativeButton("取消", this.activity
				.getPositiveButtonOnClickListener());
		dialog.show();
	}
}

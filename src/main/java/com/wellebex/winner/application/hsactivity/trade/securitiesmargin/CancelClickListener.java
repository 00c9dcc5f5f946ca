/*
 * Asks the user to confirm cancelling the order in the tapped row, after selecting that row in the
 * activity's response data.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final DanBWCheDanActivity activity;

	CancelClickListener(final DanBWCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// The tag must be an Integer row index; it is kept so the confirm listener can reselect
		// the row.
		activity.selectedIndex = (Integer) view.getTag();
		activity.responseData.setIndex(activity.selectedIndex);

		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("提示");
		final String entrustNo = activity.responseData.getField("entrust_no");
		dialog.setMessage((entrustNo != null && entrustNo.trim().length() > 0) ? "是否撤单? 委托号："
				+ entrustNo : "是否撤单?");
		dialog.setPositiveButton("确定", new CancelOrderConfirmListener(this));
		dialog.setNegativeButton("取消", new CancelOrderDismissListener(this));
		// Kept on the activity so both dialog buttons can dismiss it.
		activity.confirmDialog = dialog.show();
	}
}

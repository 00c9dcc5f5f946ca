/*
 * Opens the cancel confirmation for a tapped order row. The row index is stored on the activity
 * and made the current row of the trade data. The prompt includes the entrust number when that row
 * has a non-blank one.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {

	final HKWithdrawActivity activity;

	WithdrawClickListener(HKWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The view's tag must hold an Integer row index; otherwise the cast or unboxing fails.
		activity.selectedPosition = (Integer) v.getTag();
		activity.tradeData.setPosition(activity.selectedPosition);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		String entrustNo = activity.tradeData.getValue("entrust_no");	
		if (entrustNo != null && entrustNo.trim().length() > 0) {
			builder.setMessage("是否撤单? 委托号："+ entrustNo);
		} else {
			builder.setMessage("是否撤单?");
		}
		builder.setPositiveButton("确定", activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消", activity.getPositiveButtonOnClickListener());
		builder.show();
	}
}

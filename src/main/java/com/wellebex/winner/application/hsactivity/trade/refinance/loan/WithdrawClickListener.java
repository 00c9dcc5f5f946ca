/*
 * Opens the cancel-confirmation dialog for one list row. It stores the row index from the clicked
 * view's tag in the activity's selectedPosition and moves responseData to that row, so the dialog
 * text and the later confirm read the same entrust number.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.app.AlertDialog;
import android.view.View;

final class WithdrawClickListener implements View.OnClickListener
{
	final LoanWithdrawActivity activity;

	WithdrawClickListener(LoanWithdrawActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The tag must be an Integer; a null tag fails on unboxing and another type fails the
		// cast.
		activity.selectedPosition =  (Integer)v.getTag();
		activity.responseData.moveToRow(activity.selectedPosition);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		String msg;

		String entrust_no = activity.responseData.getString("entrust_no");
		// A missing or blank number only drops it from the question; the dialog still opens.
		if (entrust_no != null && entrust_no.trim().length() > 0)
		{
			msg = "是否撤单? 委托号：" + entrust_no;
		}
		else
		{
			msg = "是否撤单?";
		}
		builder.setMessage(msg);
		builder.setPositiveButton("确定",activity.getPositiveButtonOnClickListener());
		builder.setNegativeButton("取消",activity.getPositiveButtonOnClickListener());
		builder.show();
	}

}

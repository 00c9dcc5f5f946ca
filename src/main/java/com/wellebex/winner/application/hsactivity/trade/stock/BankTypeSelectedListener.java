/*
 * Re-runs the activity's password-row update on each spinner selection, so the rows
 * BankSubmitClickListener checks match the chosen bank; losing the selection changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;

/**
 * 选择银行后按该银行要求的密码类型显示密码输入行
 */
final class BankTypeSelectedListener implements AdapterView.OnItemSelectedListener {

	final BankSecuritiesActivity activity;

	BankTypeSelectedListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.updatePwdRows();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

/*
 * Handles a tap on the declare button: only when the activity's input validation passes does it
 * show a confirmation dialog, whose confirm action builds and sends the request.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.view.View;

final class CompanyActionSubmitListener implements View.OnClickListener {

	final HKCompanyActionDeclarationActivity activity;

	CompanyActionSubmitListener(HKCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(HKCompanyActionDeclarationActivity.validateInputs(activity)){
			activity.showConfirmDialog("提示", "确定提交申报?",
					new CompanyActionConfirmListener(this), true);
		}
	}
}

/*
 * Click handler for an open-account button. The clicked view's Integer tag picks the company row.
 * A confirmation dialog is built once and shown again on later clicks, and confirming it sends the
 * request through OpenAccountConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class OpenAccountClickListener implements View.OnClickListener {

	final FundMoreAccountActivity activity;

	OpenAccountClickListener(final FundMoreAccountActivity inActivity) {
		activity = inActivity;
	}

	/**
	 * 开户按钮此监听器
	 */
	@Override
	public final void onClick(final View v) {
		// The tag must be an Integer, or this cast throws.
		activity.selectedIndex = (Integer) v.getTag();
		// With no company data loaded, the click only records the index.
		if (activity.companyData != null) {
			activity.companyData.setIndex(activity.selectedIndex);
			if (activity.alertDialog == null) {
				String title = WinnerApplication.getInstance().getQuoteManager()
						.getItemValue(activity.activityTitle);
				activity.alertDialog = new AlertDialog.Builder(activity)
						.setTitle(title).setMessage("确认开户?")
						.setPositiveButton(android.R.string.ok,
								new OpenAccountConfirmListener(this))
						.setNegativeButton(android.R.string.cancel, null)
						.show();
			}
			// A freshly built dialog is already showing, so this only re-shows the cached one
			// after it was closed.
			if (activity.alertDialog != null && !activity.alertDialog.isShowing()) {
				activity.alertDialog.show();
			}
		}

	}

}

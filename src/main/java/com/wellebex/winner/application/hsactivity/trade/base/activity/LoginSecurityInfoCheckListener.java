/*
 * Writes the checkbox state to the config store under "trade_login_show_security_info" as the
 * string "true" or "false" on every change, so readers compare strings rather than booleans.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;

final class LoginSecurityInfoCheckListener implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	LoginSecurityInfoCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			WinnerApplication.getInstance().getConfigStore()
					.put("trade_login_show_security_info", "true");
		} else {
			WinnerApplication.getInstance().getConfigStore()
					.put("trade_login_show_security_info", "false");
		}
	}
}

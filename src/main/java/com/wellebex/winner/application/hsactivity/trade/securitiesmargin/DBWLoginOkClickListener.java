package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * Reads the password before calling access$1800, then logs in with that saved value.
 */
final class DBWLoginOkClickListener implements View.OnClickListener {

	final DBWLoginActivity activity;

	DBWLoginOkClickListener(DBWLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_button: {
			final String password = activity.passwordInput.getText().toString();
			DBWLoginActivity.access$1800(activity);
			activity.doLogin(password);
		}
			break;

		}
	}
}

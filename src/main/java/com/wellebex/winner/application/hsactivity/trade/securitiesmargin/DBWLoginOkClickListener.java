package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * Reads the password and clears its field, then logs in with the value read.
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
			activity.passwordInput.setText("");
			activity.doLogin(password);
		}
			break;

		}
	}
}

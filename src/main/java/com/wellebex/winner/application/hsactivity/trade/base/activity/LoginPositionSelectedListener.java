/*
 * On each spinner selection, clears the safety password field, then passes the selected position
 * to LoginActivity.selectSafetyType, but only when the activity's safetyTypes list is non-null and
 * not empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class LoginPositionSelectedListener implements AdapterView.OnItemSelectedListener {
	final LoginActivity activity;

	LoginPositionSelectedListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		activity.safetyPasswordEdit.setText("");
		if (activity.safetyTypes != null && activity.safetyTypes.size() != 0) {
			LoginActivity.selectSafetyType(activity, position);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}

/*
 * Sets up the safety-password input on DBWLoginActivity each time a safety type is picked in a
 * spinner. The picked position indexes safetyTypes, and that item's value chooses the hint, the
 * label and whether typed text is masked. The verify row is shown only for value 1. The field is
 * cleared on every pick, so a code typed for one type never carries over to the next.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hazq.R;

final class DBWLoginItemSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final DBWLoginActivity activity;

	DBWLoginItemSelectedListener(DBWLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		activity.safetyPasswordInput.setText("");
		// With no safety types loaded, the field is still cleared, but the rows keep their current
		// visibility.
		if (activity.safetyTypes == null
				|| activity.safetyTypes.size() == 0) {
			return;
		}
		LoginSafetyItem data = (LoginSafetyItem) activity.safetyTypes.get(position);
		if (data == null) {
			return;
		}
		String type = data.getValue();
		String name = data.getName();
		// Read before the type-specific setup and written back at its end, so the field keeps the
		// input type it had before this pick.
		int inputType = activity.safetyPasswordInput.getInputType();
		// An empty value hides both the verify row and the password field.
		if (TextUtils.isEmpty(type)) {
			activity.verifyRow.setVisibility(View.GONE);
			activity.safetyPasswordInput.setVisibility(View.GONE);
		} else {
			if (type.equals("1")) {
				activity.verifyRow.setVisibility(View.VISIBLE);
				activity.safetyPasswordInput
						.setHint(R.string.login_safety_verify_hint);
				activity.safetyPwdLabel.setText(name);
				// Values 1 and 3 show typed text in plain form; only value 2 masks it.
				activity.safetyPasswordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
			} else if (type.equals("2")) {
				activity.verifyRow.setVisibility(View.GONE);
				activity.safetyPasswordInput
						.setHint(R.string.login_safety_comm_hint);
				activity.safetyPwdLabel.setText(name);
				activity.safetyPasswordInput
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
			} else if (type.equals("3")) {
				activity.verifyRow.setVisibility(View.GONE);
				activity.safetyPasswordInput
						.setHint(R.string.login_safety_dyn_hint);
				activity.safetyPwdLabel.setText(name);
				activity.safetyPasswordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
			}
			activity.safetyPasswordInput.setInputType(inputType);

		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}

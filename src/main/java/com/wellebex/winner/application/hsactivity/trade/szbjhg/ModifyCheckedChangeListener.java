package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.CompoundButton;

/**
 * The new amount can be typed only while "modify" is checked; unchecking clears it, so isValid
 * skips the field.
 */
final class ModifyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final AgreementSignEntrustView view;

	ModifyCheckedChangeListener(AgreementSignEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		view.newMoneyEdit.setEnabled(isChecked);
		if (!isChecked) {
			view.newMoneyEdit.setText("");
		}
	}
}

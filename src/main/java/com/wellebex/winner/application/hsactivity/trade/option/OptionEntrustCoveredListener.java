package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * 备兑勾选的监听：the covered flag changes what may be ordered, so the chosen contract is looked up
 * again.
 */
final class OptionEntrustCoveredListener implements CompoundButton.OnCheckedChangeListener {
	final OptionEntrust entrust;

	OptionEntrustCoveredListener(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		entrust.onEntrustViewAction(EntrustAction.CONTRACT_CHANGED);
	}
}

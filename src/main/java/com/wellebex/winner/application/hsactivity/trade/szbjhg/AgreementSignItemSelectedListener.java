/*
 * Every selection in the AgreementSignEntrustView spinner switches the view's panel mode to
 * ITEM_SELECTED, whatever the position or id. Clearing the selection changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

final class AgreementSignItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	final AgreementSignEntrustView view;

	AgreementSignItemSelectedListener(AgreementSignEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View itemView, int position,
			long id) {
		view.setPanelMode(EntrustAction.ITEM_SELECTED);
	}

	/**
	 * Panel mode is left as it was when the selection is cleared.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}

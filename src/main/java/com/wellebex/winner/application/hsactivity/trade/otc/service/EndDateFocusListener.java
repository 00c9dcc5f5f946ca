/*
 * When the end-date field gains focus, this hides the entry page's keyboard and opens its date
 * picker for the end date. The field takes no typed input, so the picker is how the user edits it.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

final class EndDateFocusListener implements View.OnFocusChangeListener {
	final OTCServiceEntrustView view;

	EndDateFocusListener(OTCServiceEntrustView entrustview) {
		this.view = entrustview;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.view.entrustBusiness.getEntrustPage().disposeKeyBoard();
			this.view.entrustBusiness.getEntrustPage().showDatePicker(FieldName.enddate);
		}
	}
}

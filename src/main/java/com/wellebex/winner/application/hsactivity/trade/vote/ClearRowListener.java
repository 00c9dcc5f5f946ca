/*
 * On any click, clears the row's own extraGroup and then the owning group's parentRadioGroup, so
 * neither keeps a selection.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

final class ClearRowListener implements View.OnClickListener {
	final ChoiceRow row;

	ClearRowListener(final ChoiceRow row) {
    	this.row = row;
    }
	@Override
	public final void onClick(final View v) {
		this.row.extraGroup.clearCheck();
		this.row.owner.parentRadioGroup.clearCheck();
	}
}

/*
 * On any click, unchecks whichever button is checked in the owning choice group's
 * parentRadioGroup.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.view.View;

final class ClearChoiceListener implements View.OnClickListener {
	final StockNetVoteChoiceGroup group;

	ClearChoiceListener(final StockNetVoteChoiceGroup group) {
    	this.group = group;
    }
	@Override
    public void onClick(final View v) {
        this.group.parentRadioGroup.clearCheck();
    }
}

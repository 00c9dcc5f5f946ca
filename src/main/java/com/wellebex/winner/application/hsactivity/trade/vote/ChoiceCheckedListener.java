/*
 * Propagates a choice made in a group's header row to all of that group's child rows: when the
 * button with id r1, r2 or r3 becomes checked, the matching radio1, radio2 or radio3 of every
 * ChoiceRow in the owning StockNetVoteChoiceGroup's childItems is checked too.
 */
package com.wellebex.winner.application.hsactivity.trade.vote;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

import java.util.Iterator;

final class ChoiceCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final StockNetVoteChoiceGroup group;

	ChoiceCheckedListener(final StockNetVoteChoiceGroup parent) {
    	this.group = parent;
    }
	@Override
	public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Unchecking does nothing, so clearing the header leaves each child row's choice as it
        // was.
        if (isChecked) {
            if (button.getId() == R.id.r1) {
                for (Iterator iterator = group.childItems.iterator(); iterator.hasNext();) {
                	ChoiceRow item = (ChoiceRow) iterator.next();
                	item.radio1.setChecked(true);
                }
            } else if (button.getId() == R.id.r2) {
                for (Iterator iterator = group.childItems.iterator(); iterator.hasNext();) {
                	ChoiceRow item = (ChoiceRow) iterator.next();
                	item.radio2.setChecked(true);
                }
            } else if (button.getId() == R.id.r3) {
                for (Iterator iterator = group.childItems.iterator(); iterator.hasNext();) {
                	ChoiceRow item = (ChoiceRow) iterator.next();
                    item.radio3.setChecked(true);
                }
            }
        }
    }
}

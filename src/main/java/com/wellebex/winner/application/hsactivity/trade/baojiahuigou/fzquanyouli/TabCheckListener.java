/*
 * Reacts to a tab becoming checked on a BjhgAgencyEntrustView. It resets the background of every
 * tab that is not currently pressed, then passes the checked button to
 * BjhgAgencyEntrustView.onTabChecked. Uncheck events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class TabCheckListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgAgencyEntrustView owner;

	TabCheckListener(BjhgAgencyEntrustView owner) {
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			int count = owner.tabGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				if (!owner.tabGroup.getChildAt(i).isPressed()) {
					owner.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
				}
			}
			BjhgAgencyEntrustView.onTabChecked(owner, buttonView);
		}
	}
}

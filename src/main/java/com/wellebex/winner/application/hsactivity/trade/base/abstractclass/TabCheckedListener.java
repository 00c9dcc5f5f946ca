/*
 * Reacts only when a tab becomes checked. Every child of the activity's tabGroup that is not
 * currently pressed gets the plain tab background, and then onTabSelected receives the checked
 * button's tag; unchecking does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final AbstractTradeTabListActivity activity;

	TabCheckedListener(AbstractTradeTabListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton rb, boolean ischecked) {
		if (ischecked) {
			int count = activity.tabGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				if (!activity.tabGroup.getChildAt(i).isPressed()) {
					activity.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
				}
			}
			activity.onTabSelected(rb.getTag());
		}
	}
	
}

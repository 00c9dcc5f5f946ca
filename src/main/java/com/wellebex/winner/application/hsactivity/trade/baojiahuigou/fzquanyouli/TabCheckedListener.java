/*
 * When a tab becomes checked, resets each tab in the view's tab group that is not currently
 * pressed to the plain tab background, then tells the view which tab was selected. Unchecking does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class TabCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgAgencyTransferView view;

	TabCheckedListener(final BjhgAgencyTransferView agencyTransferView) {
		view = agencyTransferView;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked) {
		if (checked) {
			int count = view.tabGroup.getChildCount();
			for (int i = 0; i < count; i++)
				if (!view.tabGroup.getChildAt(i).isPressed())
					view.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
			BjhgAgencyTransferView.onTabSelected(view, button);
		}
	}
}

/*
 * When a tab becomes checked, resets the background of every tab in the owner's group that is not
 * currently pressed, then passes the checked button's tag to onDataLoaded to load that tab's list.
 * Unchecking does nothing.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.widget.CompoundButton;

import com.wellebex.stockwinner.hazq.R;

final class TradeTabCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final AbstractTradeTabListView owner;
	
	TradeTabCheckListener(AbstractTradeTabListView owner){
		this.owner = owner;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			int l = this.owner.tabGroup.getChildCount();
			for (int i = 0; i < l; i++) {
				if (this.owner.tabGroup.getChildAt(i).isPressed() == false) {
					this.owner.tabGroup.getChildAt(i).setBackgroundResource(
							R.drawable.tabs_item_bg);
				}
			}
			this.owner.onDataLoaded(buttonView.getTag());
		}
	}
}

/*
 * Keeps the pager in step with the menu bar: selecting menu item i shows page i of the owner's
 * ViewPager.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;

final class TradeMenuSelectListener implements MenuSelectListener {
	
	final TradeHomeView owner;
	
	TradeMenuSelectListener(TradeHomeView owner){
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(int i) {
		owner.viewPager.setCurrentItem(i);
	}
}

/*
 * Main LOF fund trade screen, whose title comes from the function store entry keyed "1-21-51"
 * rather than from a resource.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

public class LofFundMainActivity extends TradeMainActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication.getInstance().getFunctionStore().getTitle("1-21-51");
	}
}

/*
 * Main options trading activity, titled 股票期权, which keeps only the second title bar visible.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

/**
 * 期权
 */
public class OptionTradeActivity extends TradeMainActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "股票期权";
	}

	@Override
	protected final boolean initTitleBars() {
		// The base setup runs first, then the bars are shown or hidden, and true is returned
		// whatever the base call gave.
		super.initTitleBars();
		thirdBar.setVisibility(View.GONE);
		firstBar.setVisibility(View.GONE);
		secondBar.setVisibility(View.VISIBLE);
		return true;
	}
}

/*
 * Split screen: sets businessType "LFP" before loading its layout, then runs initViews,
 * initSoftKeyboard and loadStockAccounts, relying on the base confirm and reset.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;

/**
 * 分拆页面(LOF基金)
 */
public class LofFundSplitActivity extends LofFundBaseActivity{
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		businessType = "LFP";
		setContentView(R.layout.loffund_split_activity);
		initViews();
		initSoftKeyboard();
		loadStockAccounts();
	}
	

}

/*
 * Merge screen: sets businessType "LFM", loads its own layout, then runs the base setup in order,
 * with no reset or confirm override of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;

/**
 * 合并页面(LOF基金)
 */

public class LofFundMergeActivity extends LofFundBaseActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		businessType = "LFM";
		setContentView(R.layout.loffund_merge_activity);
		initViews();
		initSoftKeyboard();
		loadStockAccounts();
	}

}

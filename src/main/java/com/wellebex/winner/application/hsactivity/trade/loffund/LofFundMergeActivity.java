package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;

/**
 * 合并页面(LOF基金)
 */

public class LofFundMergeActivity extends LofFundBaseActivity {
	/**
	 * Uses only the base setup and sets no businessType, so businessType stays null on this
	 * screen.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_merge_activity);
		initViews();
		initSoftKeyboard();
		loadStockAccounts();
	}

}

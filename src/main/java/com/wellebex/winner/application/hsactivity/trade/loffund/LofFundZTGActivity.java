package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;

/**
 * Uses only the base setup and sets no businessType.
 */
public class LofFundZTGActivity extends LofFundBaseActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.loffund_ztg_activity);
		initViews();
		initSoftKeyboard();
		loadStockAccounts();
		
	}

	/** No file names the entrust type of a transfer or reads its seat: the button sends nothing. */
	@Override
	public void confirmEntrust() {
	}
}

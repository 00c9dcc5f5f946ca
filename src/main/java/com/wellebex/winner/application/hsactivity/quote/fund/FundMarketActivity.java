package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * Opens the fund market page (1-17) as a screen of its own: the main screen started on that page.
 */
public class FundMarketActivity extends HsMainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("toActivityId", "1-17");
		super.onCreate(savedInstanceState);
	}
}

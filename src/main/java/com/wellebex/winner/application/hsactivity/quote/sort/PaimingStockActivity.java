package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * Opens the ranking page (1-9) as a screen of its own: the main screen started on that page.
 */
public class PaimingStockActivity extends HsMainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("toActivityId", "1-9");
		super.onCreate(savedInstanceState);
	}
}

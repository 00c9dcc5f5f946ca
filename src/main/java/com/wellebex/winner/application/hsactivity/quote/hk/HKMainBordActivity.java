package com.wellebex.winner.application.hsactivity.quote.hk;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * Opens the Hong Kong board page (1-14) as a screen of its own: the main screen started on that page.
 */
public class HKMainBordActivity extends HsMainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("toActivityId", "1-14");
		super.onCreate(savedInstanceState);
	}
}

package com.wellebex.winner.application.hsactivity.quote.sort;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * Opens the share transfer market page (1-48) as a screen of its own: the main screen started on that page.
 */
public class ShareTransferPaimingActivity extends HsMainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("toActivityId", "1-48");
		super.onCreate(savedInstanceState);
	}
}

/*
 * Builds the safe_activity layout and sends taps on its three entries to pages 1-31-1, 1-31-2 and
 * 1-31-3 through ActivityNavigator.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * The security assistant ("1-31"): opens the quick scan, the full scan and the signature update.
 */
public class SafeActivity extends AbstractActivity implements View.OnClickListener {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_activity);
		// The activity is the one click listener for all three entries, and onClick tells them
		// apart by view id.
		findViewById(R.id.safe_scanner_quick).setOnClickListener(this);
		findViewById(R.id.safe_scanner_all).setOnClickListener(this);
		findViewById(R.id.safe_update).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.safe_scanner_quick:
			ActivityNavigator.openPage(this, "1-31-1");
			break;
		case R.id.safe_scanner_all:
			ActivityNavigator.openPage(this, "1-31-2");
			break;
		case R.id.safe_update:
			ActivityNavigator.openPage(this, "1-31-3");
			break;
		// A click from any other view opens nothing.
		default:
			break;
		}
	}
}

/*
 * Builds the scan screen and starts the shared scanner with a callback bound to this activity. The
 * stop and restart views share one click listener, and the activity id decides between a quick and
 * a full scan. The warning icon beside the list starts hidden, and the result list is filled
 * through resultAdapter.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The quick scan ("1-31-1") and the full scan ("1-31-2") of the installed apps: the score, the
 * progress with a stop button, and the apps looked at; once ended it can be run again.
 */
public class SafeScannerActivity extends AbstractActivity {

	ProgressBar progressBar;

	TextView scoreText;

	TextView statusText;

	View runningView;

	View endedView;

	View restartView;

	View warningIcon;

	ListView resultList;

	SafeResultAdapter resultAdapter;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_scanner_activity);
		scoreText = (TextView) findViewById(R.id.safe_scanner_value);
		statusText = (TextView) findViewById(R.id.safe_scanner_status);
		runningView = findViewById(R.id.safe_scanner_progress_layout);
		progressBar = (ProgressBar) findViewById(R.id.safe_scanner_progress);
		endedView = findViewById(R.id.safe_scanner_tips);
		restartView = findViewById(R.id.safe_scanner_restart);
		warningIcon = findViewById(R.id.safe_scanner_list_tips);
		warningIcon.setVisibility(View.GONE);
		resultList = (ListView) findViewById(R.id.safe_scanner_list);
		// The adapter inflates its rows with this activity as the context.
		resultAdapter = new SafeResultAdapter(this);
		resultList.setAdapter(resultAdapter);
		SafeScannerClickListener clickListener = new SafeScannerClickListener(this);
		findViewById(R.id.safe_scanner_stop).setOnClickListener(clickListener);
		restartView.setOnClickListener(clickListener);
		// Only the id "1-31-2" selects the full scan. Any other id, null included, gives the quick
		// scan.
		int status = "1-31-2".equals(getActivityId()) ? SafeScanner.STATUS_FULL : SafeScanner.STATUS_QUICK;
		// getScanner returns one scanner for the whole process. start first stops any scan in
		// progress and then replaces the listener, so reopening this screen takes over the running
		// scanner instead of starting a second one.
		SafeScanner.getScanner(this).start(status, new SafeScannerCallback(this));
	}
}

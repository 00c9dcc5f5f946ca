package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.d.a.a.q;
import com.d.a.a.r;
import com.d.a.a.s;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * The signature-library update ("1-31-3"): shows the library's version and checks for a newer
 * one; a newer one found is installed (startUpdate).
 */
public class SafeUpdaterActivity extends AbstractActivity {

	/** The version last reported. */
	static r latestVersion;

	/** A newer version waiting to be installed. */
	static r pendingUpdate;

	TextView versionView;

	q updateListener = new SafeUpdaterCallback(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_updater_activity);
		versionView = (TextView) findViewById(R.id.safe_update_codes);
		findViewById(R.id.safe_update_tips).setOnClickListener(new SafeUpdaterClickListener(this));
		if (latestVersion != null) {
			versionView.setText("当前特征库版本号:" + latestVersion.a());
		} else {
			s.a(this, updateListener);
		}
	}

	/** Installs the pending version. */
	final void startUpdate() {
		if (pendingUpdate == null) {
			return;
		}
		latestVersion = pendingUpdate;
		pendingUpdate = null;
		versionView.setText("当前特征库版本号:" + latestVersion.a());
		Toast.makeText(this, "特征库已升级.", Toast.LENGTH_SHORT).show();
	}
}

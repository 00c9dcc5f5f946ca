/*
 * Converts a spinner item such as "5分钟" into seconds and stores the number as a string in the
 * cache store under "trade_timeinterval". It then resets the AutoLockTimer singleton: it clears
 * the handled flag and activity, cancels the timer and nulls the static instance.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.util.AutoLockTimer;

final class FzzqLoginTimeIntervalListener implements AdapterView.OnItemSelectedListener {
	final FzzqLoginActivity activity;

	FzzqLoginTimeIntervalListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (view instanceof TextView) {
			String newtime = ((TextView) view).getText().toString();
			int time = 0;
			if (newtime.contains("分钟")) {
				newtime = newtime.replace("分钟", "");
				// Example: "5分钟" becomes "5", which gives 5 * 60 = 300 seconds; "2小时" gives 7200,
				// and "2天" below gives 2 * 86400 = 172800.
				time = Integer.parseInt(newtime) * 60;
			} else if (newtime.contains("小时")) {
				newtime = newtime.replace("小时", "");
				time = Integer.parseInt(newtime) * 60 * 60;
			} else if (newtime.contains("天")) {
				newtime = newtime.replace("天", "");
				time = Integer.parseInt(newtime) * 24 * 60 * 60;
			}
			// Text without one of the three units, or a count of 0, leaves time at 0 and changes
			// nothing; text that is not a number once the unit is removed throws
			// NumberFormatException.
			if (time != 0) {
				WinnerApplication.getInstance().getCacheStore().put(
						"trade_timeinterval", String.valueOf(time));
				AutoLockTimer timer = AutoLockTimer.getInstance();
				timer.handled = false;
				timer.activity = null;
				timer.cancel();
				AutoLockTimer.instance = null;
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}

/*
 * Routes clicks on the bill screen by view id. The confirm button builds a Calendar and passes it
 * through two StringUtils helpers, and any other view makes the activity request the bill.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

final class BillClickListener implements View.OnClickListener {
	final BillActivity activity;

	BillClickListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.confirmzhangdan_btn) {
			Calendar calendar = Calendar.getInstance();
			StringUtils.setToday(calendar);
			StringUtils.setMonthStart(calendar);
		} else {
			this.activity.requestBill();
		}
	}
}

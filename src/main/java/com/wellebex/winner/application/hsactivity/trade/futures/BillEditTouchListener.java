/*
 * On any touch of a date field, records that field as the activity's dateTimeEdit so the date-set
 * listener writes into it, and opens dialog 4. Returning false lets the view still handle the
 * event.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

final class BillEditTouchListener implements View.OnTouchListener {
	final BillActivity activity;

	BillEditTouchListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.dateTimeEdit = (EditText) v;
		this.activity.showDialog(4);
		return false;
	}
}

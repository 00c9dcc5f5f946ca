/*
 * Turns taps on the history chart's back and forward buttons into TrendHistoryDialog.shiftDate
 * calls with -1 and 1, and ignores other views.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class TrendClickListener implements View.OnClickListener {

	final TrendHistoryDialog dialog;

	TrendClickListener(TrendHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 点击后退一天
		case R.id.histroy_trend_prev:
			dialog.shiftDate(-1);
			break;
		// 点击前进一天
		case R.id.histroy_trend_next:
			dialog.shiftDate(1);
			break;
		default:
			break;
		}
	}

}

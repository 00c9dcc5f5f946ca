/*
 * Runs on the dialog's handler after each update. It refreshes the chart when no positive date
 * came back, then writes selectedDate into the date text.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

final class TrendUpdateTask implements Runnable {

	final TrendHistoryDialog dialog;
	final long time;

	TrendUpdateTask(TrendHistoryDialog dialog, long time) {
		this.dialog = dialog;
		this.time = time;
	}

    //Handler异步更新UI
	@Override
	public void run() {
		if (time <= 0) {
			dialog.chartView.onRefresh();
		}
		dialog.dateText.setText(String.valueOf(dialog.selectedDate));
	}

}

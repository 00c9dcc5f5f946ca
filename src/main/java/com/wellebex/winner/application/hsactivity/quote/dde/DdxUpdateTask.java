/*
 * Reads the DDX value of the screen's stock out of the report and shows it with three decimals,
 * with one colour for positive, one for negative and one for zero; without a stock it does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import com.wellebex.protocol.message.quote.DdxReport;

/**
 * Shows the stock's DDX value of the report.
 */
final class DdxUpdateTask implements Runnable {
	final StockDDEActivity activity;
	final DdxReport report;

	DdxUpdateTask(StockDDEActivity activity, DdxReport report) {
		this.activity = activity;
		this.report = report;
	}

	@Override
	public final void run() {
		if (activity.stock == null) {
			return;
		}
		float ddx = report.getValue(activity.stock.getProduct());
		activity.ddxToday.setText(String.format("%.3f", ddx));
		activity.ddxToday.setTextColor(ddx > 0 ? 0xFFE52222 : ddx < 0 ? 0xFF00A854 : 0xFFFFFFFF);
	}
}

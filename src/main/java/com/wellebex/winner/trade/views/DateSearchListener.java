package com.wellebex.winner.trade.views;

/**
 * Told the chosen range when TradeDateSearchView has a valid begin and end date (yyyy-MM-dd).
 */
public interface DateSearchListener {
	void onDateRangeSelected(String begin, String end);
}

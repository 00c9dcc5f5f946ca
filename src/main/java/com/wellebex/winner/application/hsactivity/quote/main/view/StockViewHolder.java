/*
 * Holds the four text views of a stock row, so a recycled row can be refilled without looking its
 * views up again.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.widget.TextView;

final class StockViewHolder {
	TextView nameView;
    TextView codeView;
    TextView priceView;
    TextView percentView;
    final MainQuoteExpandList list;
    StockViewHolder(MainQuoteExpandList list) {
    	this.list = list;
    }
}

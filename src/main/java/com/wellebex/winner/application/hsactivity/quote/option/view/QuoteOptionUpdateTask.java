/*
 * Carries one quote update, run through the view's handler, that writes the price, change and
 * change ratio and colors them against the previous close. Its values are fixed at creation, so
 * later updates do not alter a task that is already queued.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.text.TextUtils;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.ColorTheme;

final class QuoteOptionUpdateTask implements Runnable {

	final QuoteOptionObjectView view;
	final float prevClose;
	final String name;
	final float price;

	QuoteOptionUpdateTask(QuoteOptionObjectView view, float prevClose, String name, float price) {
		this.view = view;
		this.prevClose = prevClose;
		this.name = name;
		this.price = price;
	}


	@Override
	public final void run() {
		// -1 is the unset basePrice, so nothing is drawn before a snapshot arrives.
		if (this.prevClose != -1.0F) {
			if (!TextUtils.isEmpty(name)) {
				view.nameView.setText(name);
			}

			String pri = view.priceFormat.format(this.price);

			int color = ColorTheme.changeColor(price, prevClose);

			view.priceView.setText(pri);

			view.priceView.setTextColor(color);

			// A zero price shows "0.00" instead of a negative change equal to the base.
			String change = price == 0.0F ? "0.00" : view.priceFormat.format(price - prevClose);

			view.riseValueView.setText(change);

			view.riseValueView.setTextColor(color);

			String changePercent = "";

			// The ratio is computed only when prevClose is not zero. Example: a price of 10.5
			// against a base of 10 gives (0.5 * 100) / 10 = 5, shown as "+", then FORMAT_2DP of 5,
			// then "%". A fall gets its minus sign from the formatter only.
			if (!StringUtils.isZero(prevClose)) {
				if (price == 0.0F) {
					changePercent = "";
				} else {
					if (price - prevClose > 0.0F) {
						changePercent = "+";
					}
					changePercent = changePercent + PriceTableMessage.FORMAT_2DP.format(((price - prevClose) * 100.0F) / prevClose)
							+ "%";
				}
			}
			view.riseRatioView.setText(changePercent);
			view.riseRatioView.setTextColor(color);
		}
	}

}

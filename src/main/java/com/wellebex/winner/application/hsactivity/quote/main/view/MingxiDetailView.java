/*
 * One row of the tick detail list: time, price and amount, where setData fills the three text
 * fields and colours price and amount from the caller's values.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

public class MingxiDetailView extends LinearLayout {

	private TextView timeText;

	private TextView priceText;

	private TextView amountText;

	public MingxiDetailView(Context context) {
		super(context);

		((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.quote_tick_list_item, this, true);

		timeText = (TextView) findViewById(R.id.time_tv);
		priceText = (TextView) findViewById(R.id.price_tv);
		amountText = (TextView) findViewById(R.id.amount_tv);
	}

	public final void setData(String time, String price, String amount,
			Integer amountColor, Integer priceColor) {
		timeText.setText(time);
		// A price longer than 6 characters drops from 12sp to 10sp; "12.345" (6 characters) stays
		// at 12sp and "123.456" (7) shrinks. A null or empty price uses 12sp.
		if (!TextUtils.isEmpty(price) && price.length() > 6) {
			priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		} else {
			priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		}
		priceText.setText(price);
		// Both colours are Integer objects unboxed for setTextColor, so a null colour throws a
		// NullPointerException.
		priceText.setTextColor(priceColor);
		amountText.setText(amount);
		amountText.setTextColor(amountColor);
	}
}

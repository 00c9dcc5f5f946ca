/*
 * Four equal-width, single-line, centred columns built in code by addColumn, filled by setItem
 * from one AHPriceRatio.
 */
package com.wellebex.winner.application.hsactivity.quote.hk;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One A/H row: stock name, price ratio, H price and A price, each price in its rise/fall colour.
 */
public final class AhItemView extends LinearLayout
{
	private final TextView nameText;
	private final TextView ratioText;
	private final TextView hPriceText;
	private final TextView aPriceText;

	public AhItemView(Context context)
	{
		super(context);
		setOrientation(HORIZONTAL);
		setPadding(8, 12, 8, 12);
		nameText = addColumn(context);
		ratioText = addColumn(context);
		hPriceText = addColumn(context);
		aPriceText = addColumn(context);
	}

	private TextView addColumn(Context context)
	{
		TextView text = new TextView(context);
		text.setGravity(Gravity.CENTER);
		text.setSingleLine(true);
		// A width of 0 with weight 1 splits the row into four equal parts, whatever the length of
		// each text.
		addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
		return text;
	}

	public final void setItem(AHPriceRatio item)
	{
		nameText.setText(item.getStockName());
		ratioText.setText(item.getRatioText());
		ratioText.setTextColor(item.getRatioColor());
		// When a quote is null its column is not touched, so it keeps whatever text and colour the
		// view already had.
		if (item.getQuoteB() != null)
		{
			hPriceText.setText(item.getQuoteB().getCurrentText());
			// getScaleB and getScaleA are used directly as text colours.
			hPriceText.setTextColor(item.getScaleB());
		}
		if (item.getQuoteA() != null)
		{
			aPriceText.setText(item.getQuoteA().getCurrentText());
			aPriceText.setTextColor(item.getScaleA());
		}
	}
}

/*
 * A ScrollView whose onScrollChanged does nothing and does not call the superclass, so scroll
 * position changes skip ScrollView's own handling there. Each of the three constructors only
 * passes its arguments through.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StockDetailScrollview extends ScrollView {

	public StockDetailScrollview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public StockDetailScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StockDetailScrollview(Context context) {
		super(context);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// scroll changes are deliberately ignored
	}
}

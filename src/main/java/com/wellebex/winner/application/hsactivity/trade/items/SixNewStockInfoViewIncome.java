/*
 * New-stock row whose bindExtra sets textColor from incomeColor, which the parent's setDataSet
 * then paints onto all six value views.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;

public class SixNewStockInfoViewIncome extends SixNewStockTradeView {

	public SixNewStockInfoViewIncome(Context context) {
		super(context);
	}

	@Override
	protected final void bindExtra(TableRow2 data) {
		super.bindExtra(data);
		textColor = incomeColor(data);
	}
}

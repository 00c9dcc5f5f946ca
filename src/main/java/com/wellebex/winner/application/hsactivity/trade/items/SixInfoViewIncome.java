/*
 * Six-value row that stores in textColor the profit-sign colour from getValueColor type 1;
 * subclasses may still override bindData.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;

public class SixInfoViewIncome extends SixTradeView {

	public SixInfoViewIncome(Context context) {
		super(context);
	}

	@Override
	protected void bindData(TableRow2 data) {
		super.bindData(data);
		textColor = getValueColor(data, 1);
	}
}

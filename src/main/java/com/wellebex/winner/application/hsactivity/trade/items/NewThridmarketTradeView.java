/*
 * Renders a trade-list row whose text colour follows the record's buy/sell direction, using the
 * same rules as the quote row but without touching any button. normalizeTransType is public and
 * static, and the quote row's bindButton calls it as well.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.crash.ColorTheme;

public class NewThridmarketTradeView extends SixTradeButtonView {

	public NewThridmarketTradeView(Context context) {
		super(context);
	}

	public static String normalizeTransType(String transType) {
		if (transType.equals("6B") || transType.equals("定价买"))
			return "6B";
		else if (transType.equals("6S") || transType.equals("定价卖"))
			return "6S";
		else
			return "";
	}
	
	/**
	 * Checks bs_name first ("1" or "买" give colorAsh, "2" or "卖" give colorNavy), then
	 * entrust_bs_name only when bs_name is empty, then trans_type. For example, when all three are
	 * empty the result is colorBlack.
	 */
	@Override
	public final int getValueColor(TableRow2 dataSet, int rowPos) {
		String type = dataSet.getField("bs_name");
		if (type.length() != 0) {
			if ("1".equals(type) || "买".equals(type))
				return ColorTheme.colorAsh;
			else if ("2".equals(type) || "卖".equals(type))
				return ColorTheme.colorNavy;
		} else {
			type = dataSet.getField("entrust_bs_name");
			if (type.length() != 0) {
				if ("买入".equals(type))
					return ColorTheme.colorAsh;
				else if ("卖出".equals(type))
					return ColorTheme.colorNavy;
			}
		}
		String transType = dataSet.getField("trans_type");
		if ("6B".equals(normalizeTransType(transType)))
			return ColorTheme.colorAsh;
		else if ("6S".equals(normalizeTransType(transType)))
			return ColorTheme.colorNavy;
		else {
			return ColorTheme.colorBlack;
		}
	}
	
	@Override
	protected final void bindData(TableRow2 dataSet) {
		super.bindData(dataSet);
		// The colour is computed once per bind; the row position argument is not read.
		this.textColor = getValueColor(dataSet, 0);
	}

}

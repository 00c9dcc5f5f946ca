/*
 * Shows the 撤单 button on a row unless that row's occur_balance field equals "0".
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

/**
 * 可撤单
 */
public final class WithdrawOptionAdapter extends TradeOptionAdapter {

	public WithdrawOptionAdapter(Context context) {
		super(context);
	}

	/**
	 * 根据occur_balance字段判断是否显示撤单操作项
	 */
	@Override
	protected final CharSequence getLabel(int position) {

		packet.setPosition(position);
		String value = packet.getField("occur_balance");
		// Example: "120.5" or an empty field shows the button, exactly "0" hides it, and "0.00"
		// still shows it.
		return TextUtils.isEmpty(value) || !("0".equals(value)) ? "撤单" : null;
	}
}

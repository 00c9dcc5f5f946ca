/*
 * Supplies the per-row button label for an order list: a row gets "撤单" unless its cancel_flag or
 * its withdraw_flag field equals "0". In that case getLabel returns null and TradeOptionAdapter
 * hides the button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;
import android.text.TextUtils;

/**
 * 根据撤单标志决定是否显示撤单操作项
 */
public final class CancelOptionAdapter extends TradeOptionAdapter{

	public CancelOptionAdapter(Context context) {
		super(context);
	}

	/**
	 * 返回此行操作项的标签, 不可撤单时返回null
	 */
	@Override
	protected final CharSequence getLabel(int position) {

		String label = null;

        /**
         * 定位到position所在行
         */
		packet.setPosition(position);
		String cancelFlag = packet.getField("cancel_flag");
		// Example: cancel_flag "1" with an empty withdraw_flag gives "撤单", and cancel_flag "1"
		// with withdraw_flag "0" gives null; a missing or empty flag never counts as "0".
		if (TextUtils.isEmpty(cancelFlag) || !"0".equals(cancelFlag)) {
			String withdrawalFlag = packet.getField("withdraw_flag");
			if (TextUtils.isEmpty(withdrawalFlag) || !"0".equals(withdrawalFlag)) {
                label = "撤单";
			}
		}
		return label;
	}

}

package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * 五档价格被点击的回调
 */
public interface ItemListener {

	/**
	 * @param price 被点击的价格
	 * @param type 1为卖盘，2为买盘
	 */
	void onPriceClick(String price, int type);
}

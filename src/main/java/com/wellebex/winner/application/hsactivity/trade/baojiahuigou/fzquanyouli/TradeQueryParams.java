package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.items.OrderItemData;

import java.util.ArrayList;

/**
 * 报价回购查询参数
 */
public interface TradeQueryParams extends EntrustBusinessCallback {

	/**
	 * 获取查询列表参数
	 */
	ArrayList<OrderItemData> getListParams();

	/**
	 * 获取单选查询参数
	 */
	ArrayList<Integer> getRadioQuery();

}

package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.trade.packet.RecordPacket;

/**
 * 资金查询页面的业务插件
 */
public interface MoneyDelegate {

	/**
	 * 资金查询请求
	 */
	RecordPacket onCreatePacket();
}

package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;

/**
 * 表格页面的业务插件：提供查询请求，并处理其它返回
 */
public interface EntrustPacketProvider {

	/**
	 * 表格的查询请求
	 */
	RecordPacket onCreatePacket();

	/**
	 * 非表格查询的返回报文
	 */
	void handleOtherEvent(ResponseMessage message);
}

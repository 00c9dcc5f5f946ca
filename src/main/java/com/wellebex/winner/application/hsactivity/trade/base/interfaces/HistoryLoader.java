package com.wellebex.winner.application.hsactivity.trade.base.interfaces;

import com.wellebex.trade.packet.RecordPacket;

/**
 * 历史查询页面的业务插件
 */
public interface HistoryLoader {

	/**
	 * 分组显示的字段，null时不分组
	 */
	String getGroup();

	/**
	 * 按起止日期(yyyyMMdd)构建历史查询请求
	 */
	RecordPacket loadHistroy(String beginDate, String endDate);
}

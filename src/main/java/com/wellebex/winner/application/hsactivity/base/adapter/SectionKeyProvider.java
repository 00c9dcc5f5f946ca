package com.wellebex.winner.application.hsactivity.base.adapter;

import com.wellebex.trade.packet.RecordPacket;

/**
 * 分类器接口
 */
public interface SectionKeyProvider {

	/**
	 * 获得分类的KEY
	 * 
	 * @param dataSet
	 *            数据集
	 * @return
	 */
	public String getSectionKey(RecordPacket dataSet);
}

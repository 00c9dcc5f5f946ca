package com.wellebex.trade.packet.request;

import com.wellebex.trade.packet.RecordPacket;

/**
 * 
 * 请求包基类
 * 
 */
public class BaseRequest extends RecordPacket {
	
	/**
	 * 构造函数
	 * 
	 * @param functionId
	 *            功能号
	 */
	public BaseRequest(int functionId) {
		super(101, functionId);
	}

	/**
	 * 构造函数
	 * 
	 * @param body
	 *            数据部分
	 */
	public BaseRequest(byte[] body) {
		super(body);
		this.setSystemId(101);
	}
}

/*
 * Builds DDX queries with function 5011, switching both function and market to 9107 when the
 * connection reports version 64; parsed packets are always tagged 5011.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;

/**
 * DDX数据查询操作类
 */
public final class DdxQueryMain extends DdxQuery {

	/**
	 * 默认构造方法，创建一个空的DDX查询请求
	 */
	public DdxQueryMain(){
		super(5011);
		if(ConnectionManager.getInstance().getVersion()==64){
			this.setFunctionId(9107);
			this.setMarket(9107);
		}
	}
	
	/**
	 * 构造方法,创建DDX查询请求报文解析对象
	 * @param packet 待解析的报文包
	 */
	public DdxQueryMain(byte[] packet){
		super(packet, 5011);
	}
}

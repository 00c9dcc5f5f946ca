/*
 * Builds DDX queries with function 5012, switching both function and market to 9108 when the
 * connection reports version 64; parsed packets are always tagged 5012.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.net.connection.ConnectionManager;

/**
 * DDX数据查询操作类
 */
public final class DdxQueryWithSort extends DdxQuery {

	/**
	 * 默认构造方法，创建一个空的DDX查询请求
	 */
	public DdxQueryWithSort(){
		super(5012);
		if(ConnectionManager.getInstance().getVersion()==64){
			this.setFunctionId(9108);
			this.setMarket(9108);
		}
	}
	
	/**
	 * 构造方法,创建DDX查询请求报文解析对象 
	 * @param packet 待解析的报文包
	 */
	public DdxQueryWithSort(byte[] packet){
		super(packet, 5012);
	}
}

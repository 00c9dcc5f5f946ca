/*
 * Builds an empty DDX query that uses function 5016 through the base query's constructor.
 */
package com.wellebex.protocol.message.quote;

/**
 * DDX数据查询操作类
 */
public final class DdxQueryExtended extends DdxQuery {

	/**
	 * 默认构造方法，创建一个空的DDX查询请求
	 */
	public DdxQueryExtended(){
		super(5016);
	}
}

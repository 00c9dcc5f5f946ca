/*
 * Builds function-5007 requests: the request constructor registers a DayIndexEntry as a body item,
 * and setSource and setVolumeDigits write the security and count into that entry before the body
 * is serialized.
 */
package com.wellebex.protocol.message.quote;

import com.wellebex.daydata.DayIndexEntry;
import com.wellebex.protocol.SecurityKey;

/**
 * 报文功能号5007。
 */
public final class OrderMessage extends KlineIndicators {
	
	private DayIndexEntry orderBook;

	public OrderMessage() {
		super(5007, 5007);
		orderBook = new DayIndexEntry();
		addHandler(orderBook);
	}

	public OrderMessage(byte[] source) {
		super(source);
		setFunctionId(5007);
		decode(source);
	}

	/**
	 * 设置请求的证券。
	 * @param security 证券。
	 */
	@Override
	public final void setSource(SecurityKey security) {
		orderBook.setKey(security);
	}
	
	/**
	 * 设置请求的数量参数。
	 * @param ma 参数值。
	 */
	@Override
	public final void setVolumeDigits(short ma) {
		orderBook.setCount(ma);
	}
}

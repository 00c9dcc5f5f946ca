/*
 * Builds the function 206 request from a block name, a start position and a count, or wraps
 * received bytes as function 206.
 */
package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Stocks of one block (function 206), paged; the reply is read with BlockStockRequest.
 */
public final class StockBlockRequest extends BaseQueryRequest {

	public StockBlockRequest() {
		super(206);
	}

	public StockBlockRequest(byte[] data) {
		super(data);
		setFunctionId(206);
	}

	/**
	 * Writes block_name, the field that selects the block.
	 */
	public final void setSortOrder(String value) {
		setField("block_name", value);
	}

	/**
	 * The start goes as position_str in decimal text; for example, 20 becomes "20".
	 */
	public final void setStart(long value) {
		setField("position_str", String.valueOf(value));
	}

	public final void setCount(long value) {
		setField("request_num", String.valueOf(value));
	}
}

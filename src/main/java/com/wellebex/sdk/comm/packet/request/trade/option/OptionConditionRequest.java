/*
 * Builds the function 9115 request on sub-system 18 and fills seven fields, one per setter. Some
 * setter names differ from the wire names: setCancelOrderNo writes entrust_no and setOriginalId
 * writes orig_id.
 */
package com.wellebex.sdk.comm.packet.request.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option condition order (function 9115): cancels the given order when the condition holds.
 */
public final class OptionConditionRequest extends BizPacket {

	public OptionConditionRequest() {
		super(18, 9115);
	}

	public OptionConditionRequest(byte[] data) {
		super(data);
		setFunctionId(9115);
	}

	/**
	 * The order to cancel is sent under entrust_no.
	 */
	public final void setCancelOrderNo(String value) {
		setField("entrust_no", value);
	}

	/**
	 * Sent under orig_id.
	 */
	public final void setOriginalId(String value) {
		setField("orig_id", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setTeamNo(String value) {
		setField("team_no", value);
	}

	public final void setMarketNo(String value) {
		setField("market_no", value);
	}
}

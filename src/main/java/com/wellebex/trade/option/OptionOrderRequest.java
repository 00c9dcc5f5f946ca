/*
 * Builds a 9110 order by setting entrust fields one at a time and, from a reply parsed by the byte
 * constructor, reads the enable amount and the entrust number. Amount and price are passed as
 * strings, so any number formatting is up to the caller.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option order and its enable amount query (function 9110).
 */
public final class OptionOrderRequest extends BizPacket {

	public OptionOrderRequest() {
		super(9110);
	}

	public OptionOrderRequest(byte[] data) {
		super(data);
		setFunctionId(9110);
	}

	public final void setOptionCode(String value) {
		setField("option_code", value);
	}

	public final void setOptionAccount(String value) {
		setField("option_account", value);
	}

	/**
	 * Fills entrust_amount; the field name differs from the setter's.
	 */
	public final void setAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setPrice(String value) {
		setField("entrust_price", value);
	}

	public final void setExchangeType(String value) {
		setField("exchange_type", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	/**
	 * Writes the same option_code field as setOptionCode, so whichever is called last sets the
	 * value.
	 */
	public final void setCode(String value) {
		setField("option_code", value);
	}

	/**
	 * Same field as setOptionAccount, option_account; the later call wins.
	 */
	public final void setAccount(String value) {
		setField("option_account", value);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}
}

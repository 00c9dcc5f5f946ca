/*
 * Builds the function 704 margin order on sub-system 112 from nine setters, each writing one named
 * field, and reads the reply through two getters. Both getters look in records and return an empty
 * string when records is null, so a caller can test for "" before using the value.
 */
package com.wellebex.sdk.comm.packet.trade.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Credit-account entrust (function 704): financing buy, short sell, sell-to-repay and
 * buy-to-return, told apart by entrust_type and entrust_bs. The reply carries entrust_no.
 */
public final class EntrustPacket extends BizPacket {

	public EntrustPacket() {
		super(112, 704);
	}

	public EntrustPacket(byte[] data) {
		super(data);
		setFunctionId(704);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStockCode(String value) {
		setField("stock_code", value);
	}

	public final void setEntrustAmount(String value) {
		setField("entrust_amount", value);
	}

	public final void setEntrustPrice(String value) {
		setField("entrust_price", value);
	}

	public final void setEntrustProp(String value) {
		setField("entrust_prop", value);
	}

	public final void setEntrustType(String value) {
		setField("entrust_type", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final void setRequestFlag(String value) {
		setField("request_flag", value);
	}

	/**
	 * The contract being repaid goes out as compact_id.
	 */
	public final void setRepayContract(String value) {
		setField("compact_id", value);
	}

	public final String getEntrustNo() {
		return records != null ? records.getValue("entrust_no") : "";
	}

	/**
	 * Reads enable_amount from the same reply records.
	 */
	public final String getEnableAmount() {
		return records != null ? records.getValue("enable_amount") : "";
	}
}

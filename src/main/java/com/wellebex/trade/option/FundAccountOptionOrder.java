/*
 * Builds the 9130 covered lock or unlock request by writing named fields into the packet, and
 * reads enable_amount back from a reply. The no-argument constructor starts an outgoing request;
 * the byte constructor parses a received body, then sets the function id to 9130.
 */
package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Covered option lock and unlock order and its enable amount (function 9130).
 */
public final class FundAccountOptionOrder extends BizPacket {

	public FundAccountOptionOrder() {
		super(9130);
	}

	/**
	 * Used for replies; getEnableAmount only has a value once the body holds that field.
	 */
	public FundAccountOptionOrder(byte[] data) {
		super(data);
		setFunctionId(9130);
	}

	public final void setFundAccountComm(String value) {
		setField("fund_account_comm", value);
	}

	public final void setFundAccountOpt(String value) {
		setField("fund_account_opt", value);
	}

	public final void setOptionAccount(String value) {
		setField("option_account", value);
	}

	public final void setEntrustBs(String value) {
		setField("entrust_bs", value);
	}

	public final void setSeatNo(String value) {
		setField("seat_no", value);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}
}

/*
 * Builds the function 7427 request with bank number, serial, risk level, stock account, fund
 * company and risk text as fields, or parses received bytes as function 7427.
 */
package com.wellebex.sdk.comm.packet.request.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Confirms that the client accepts the risk of a fund (function 7427).
 */
public final class FundRiskRequest extends BizPacket {

	public FundRiskRequest() {
		super(7427);
	}

	public FundRiskRequest(byte[] data) {
		super(data);
		setFunctionId(7427);
	}

	public final void setBankNo(String value) {
		setField("bank_no", value);
	}

	/**
	 * The stream number is written under serial_no, the key that CheckRequest.setSerial also uses.
	 */
	public final void setStreamNo(String value) {
		setField("serial_no", value);
	}

	public final void setRiskLevel(String value) {
		setField("risk_level", value);
	}

	public final void setStockAccount(String value) {
		setField("stock_account", value);
	}

	public final void setCompany(String value) {
		setField("fund_company", value);
	}

	/**
	 * The risk text goes as risk_info, passed through unchanged like every other field here.
	 */
	public final void setRiskMessage(String value) {
		setField("risk_info", value);
	}
}

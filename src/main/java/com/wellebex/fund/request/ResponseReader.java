/*
 * Fills function 217 through two setters that write into the records table and reads the matching
 * rows through getField, except for getCodeType, which uses records.getInt. Each setter registers
 * its column, adds a row only to an empty table, then stores the value.
 */
package com.wellebex.fund.request;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Code search (function 217): the request carries the typed code and the search type; the reply
 * lists the matching securities, one record each.
 */
public class ResponseReader extends BizPacket {

	public ResponseReader() {
		super(217);
	}

	public ResponseReader(byte[] body) {
		super(body);
		setFunctionId(217);
	}

	public final void setCode(String value) {
		if (records != null) {
			records.addField("code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("code", value);
		}
	}

	/**
	 * The type is a long stored as decimal text, so 3 becomes "3".
	 */
	public final void setType(long value) {
		if (records != null) {
			records.addField("type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("type", String.valueOf(value));
		}
	}

	public final String getCode() {
		return getField("code");
	}

	/**
	 * Gives 0 when records is null, so a caller cannot tell a missing table from a code_type of 0.
	 */
	public final int getCodeType() {
		return (records == null) ? 0 : records.getInt("code_type");
	}

	public final String getName() {
		return getField("name");
	}

	public final String getStockCode() {
		return getField("stock_code");
	}

	public final String getStockName() {
		return getField("stock_name");
	}

	public final String getStockType() {
		return getField("stock_type");
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getSecurityCode() {
		return getField("security_code");
	}
}

/*
 * Requests function 705 on system 112 and reads a margin account's balances, fares, interest and
 * amounts from the reply. setTypeCode fills the only request column, in row one of the record set.
 */
package com.wellebex.sdk.api.trade.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * What a margin account owes and can repay, function 705.
 */
public class RepayableQueryPacket extends BizPacket {

	/**
	 * The two-argument BizPacket constructor carries the system number 112 as well as the
	 * function.
	 */
	public RepayableQueryPacket() {
		super(112, 705);
	}

	public RepayableQueryPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(705);
	}

	/**
	 * Does nothing if records is null; otherwise it creates row one on first use and writes
	 * type_code there.
	 */
	public final void setTypeCode(String value) {
		if (null != records) {
			records.addField("type_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("type_code", value);
		}
	}

	/**
	 * Every getter here returns an empty string when no record set exists.
	 */
	public final String getAvailableBalance() {
		return null != records ? records.getValue("available_balance") : "";
	}

	public final String getCompactFare() {
		return null != records ? records.getValue("compact_fare") : "";
	}

	public final String getCompactInterest() {
		return null != records ? records.getValue("compact_interest") : "";
	}

	public final String getFinanceAmount() {
		return null != records ? records.getValue("finance_amount") : "";
	}

	public final String getFinanceFare() {
		return null != records ? records.getValue("finance_fare") : "";
	}

	public final String getFinanceInterest() {
		return null != records ? records.getValue("finance_interest") : "";
	}

	public final String getPayableBalance() {
		return null != records ? records.getValue("payable_balance") : "";
	}
}

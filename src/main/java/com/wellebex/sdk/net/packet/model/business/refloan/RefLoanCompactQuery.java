/*
 * Query for function 9056, filtered by stock code. Its getters read the contract number, amount,
 * counterpart number, reference code and stock code from the reply's records, and each returns an
 * empty string when there are none.
 */
package com.wellebex.sdk.net.packet.model.business.refloan;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Lending contracts (compacts) of the client, function 9056.
 */
public class RefLoanCompactQuery extends TradePacket {

	public RefLoanCompactQuery() {
		super(9056);
	}

	public RefLoanCompactQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(9056);
	}

	/**
	 * A row is appended only when none exists, so a second call overwrites the code instead of
	 * adding a row.
	 */
	public final void setStockCode(String value) {
		if (null != records) {
			records.addField("stock_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	public final String getAmount() {
		return null != records ? records.getValue("compact_amount") : "";
	}

	public final String getContractNo() {
		return null != records ? records.getValue("compact_id") : "";
	}

	public final String getOppNo() {
		return null != records ? records.getValue("opp_no") : "";
	}

	public final String getRefCode() {
		return null != records ? records.getValue("ref_code") : "";
	}

	public final String getStockCode() {
		return null != records ? records.getValue("stock_code") : "";
	}
}

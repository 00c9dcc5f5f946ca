/*
 * Fills the 7797 contract entrust one column at a time into a single-row records table, adding the
 * row on the first setter call; no reply fields are read here. If records is null, every setter is
 * a no-op, so those fields are simply not sent and no error is raised.
 */
package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge contract entrust (initial, supplementary, pledge), function 7797.
 */
public class SrpContractRequest extends TradePacket {

	public SrpContractRequest() {
		super(7797);
	}

	public SrpContractRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7797);
	}

	public final void setDateBack(String value) {
		if (null != records) {
			records.addField("date_back");
			// Each setter repeats this check, so whichever setter runs first creates the row and
			// the rest write into it.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("date_back", value);
		}
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	/**
	 * entrust_balance and entrust_amount are independent columns; nothing here derives one from
	 * the other.
	 */
	public final void setEntrustBalance(String value) {
		if (null != records) {
			records.addField("entrust_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}

	public final void setFunderNo(String value) {
		if (null != records) {
			records.addField("funder_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("funder_no", value);
		}
	}

	public final void setJoinContractId(String value) {
		if (null != records) {
			records.addField("join_contract_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("join_contract_id", value);
		}
	}

	/**
	 * srp_kind is sent as given; no check limits it to known kinds.
	 */
	public final void setSrpKind(String value) {
		if (null != records) {
			records.addField("srp_kind");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("srp_kind", value);
		}
	}

	/**
	 * Calling a setter twice overwrites the value in the same row rather than adding a row.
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
}

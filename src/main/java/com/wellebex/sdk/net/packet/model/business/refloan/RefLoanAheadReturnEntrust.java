/*
 * Request for function 9053. Each setter writes one named field into the packet's record set, and
 * the reply's entrust number is read back from the same records.
 */
package com.wellebex.sdk.net.packet.model.business.refloan;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Early return of a lending contract, function 9053.
 */
public class RefLoanAheadReturnEntrust extends TradePacket {

	public RefLoanAheadReturnEntrust() {
		super(9053);
	}

	public RefLoanAheadReturnEntrust(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(9053);
	}

	/**
	 * Each setter follows the same steps: it registers the field, appends a row only when the set
	 * is empty so that repeated calls keep filling one row rather than adding rows, then writes
	 * the value; when records is null, the value is dropped without error.
	 */
	public final void setAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setContractNo(String value) {
		if (null != records) {
			records.addField("compact_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("compact_id", value);
		}
	}

	public final void setOppNo(String value) {
		if (null != records) {
			records.addField("opp_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opp_no", value);
		}
	}

	public final void setReason(String value) {
		if (null != records) {
			records.addField("preend_reason");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("preend_reason", value);
		}
	}

	public final void setRefCode(String value) {
		if (null != records) {
			records.addField("ref_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("ref_code", value);
		}
	}

	public final void setReturnDate(String value) {
		if (null != records) {
			records.addField("preend_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("preend_date", value);
		}
	}

	public final void setStockCode(String value) {
		if (null != records) {
			records.addField("stock_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	/**
	 * Returns an empty string rather than failing when no record set exists.
	 */
	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}
}

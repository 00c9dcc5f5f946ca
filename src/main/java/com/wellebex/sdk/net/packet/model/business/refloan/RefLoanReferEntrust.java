/*
 * Request for function 9054. Each setter stores one named field in a single record row, and the
 * entrust number of the reply is read back from the same records.
 */
package com.wellebex.sdk.net.packet.model.business.refloan;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Early termination of a lending contract at the borrower's request, function 9054.
 */
public class RefLoanReferEntrust extends TradePacket {

	public RefLoanReferEntrust() {
		super(9054);
	}

	public RefLoanReferEntrust(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(9054);
	}

	/**
	 * Every setter here registers its field, appends the first row only if the set is still empty
	 * so all fields share that row, then writes the value; with records null, the call does
	 * nothing.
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

	public final void setFlag(String value) {
		if (null != records) {
			records.addField("preend_flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("preend_flag", value);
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

	/**
	 * Writes oppcsfc_compact_id, a field separate from the opp_no written by setOppNo, so the two
	 * setters never overwrite each other.
	 */
	public final void setOppositeNo(String value) {
		if (null != records) {
			records.addField("oppcsfc_compact_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("oppcsfc_compact_id", value);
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
	 * Yields an empty string instead of failing when the packet has no records.
	 */
	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}
}

/*
 * Builds the request for function 28538, which names a contract, the amount to return, the
 * repurchase kind, the account and the code. Every setter follows the same pattern: it skips when
 * there is no record set, adds its column, creates row one if the set is empty, then stores the
 * value there, so all six fields share a single row.
 */
package com.wellebex.protocol.model.packet.biz.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Early return of a repurchase contract, function 28538.
 */
public class ReturnEntrustRequest extends TradePacket {

	public ReturnEntrustRequest() {
		super(28538);
	}

	/**
	 * Used when a reply to this function is decoded; the class has no getters, so reply fields are
	 * read through the inherited record set.
	 */
	public ReturnEntrustRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28538);
	}

	public final void setContractId(String value) {
		if (null != records) {
			records.addField("contract_id");
			// Appends the single row only when none exists, so calling the setters in any order
			// never adds a second row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_id", value);
		}
	}

	public final void setRemark(String value) {
		if (null != records) {
			records.addField("remark");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("remark", value);
		}
	}

	public final void setReturnBalance(String value) {
		if (null != records) {
			records.addField("return_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("return_balance", value);
		}
	}

	public final void setSrpKind(String value) {
		if (null != records) {
			records.addField("srp_kind");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("srp_kind", value);
		}
	}

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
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
}

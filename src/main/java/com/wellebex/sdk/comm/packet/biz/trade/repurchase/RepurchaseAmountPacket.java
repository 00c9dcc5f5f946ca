/*
 * Builds the function 7790 request: each setter writes one field into the first row of the
 * inherited records table, creating that row on first use. The constructor that takes a body
 * parses a reply instead. The setters may be called in any order, because each declares its own
 * column before writing and only the first one to run adds the row.
 */
package com.wellebex.sdk.comm.packet.biz.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Works out how many shares an amount buys back, function 7790.
 */
public class RepurchaseAmountPacket extends TradePacket {

	public RepurchaseAmountPacket() {
		super(7790);
	}

	public RepurchaseAmountPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	/**
	 * Every setter here repeats the same steps: addField, append a row only if the table has none,
	 * then setValue. When records is null the value is dropped silently.
	 */
	public final void setContractNo(String value) {
		if (null != records) {
			records.addField("contract_no");
			// Guarding on zero rows keeps all fields in one row; without this check each setter
			// would append its own row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_no", value);
		}
	}

	/**
	 * entrust_balance and entrust_quantity are separate columns, and this class neither derives
	 * one from the other nor checks how many of them are set.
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

	public final void setEntrustPrice(String value) {
		if (null != records) {
			records.addField("entrust_price");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_price", value);
		}
	}

	public final void setEntrustQuantity(String value) {
		if (null != records) {
			records.addField("entrust_quantity");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_quantity", value);
		}
	}

	public final void setProtocolCode(String value) {
		if (null != records) {
			records.addField("protocol_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("protocol_code", value);
		}
	}

	public final void setProtocolType(String value) {
		if (null != records) {
			records.addField("protocol_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("protocol_type", value);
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

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}

	/**
	 * stock_code is written like every other field, with no check that it is non-empty.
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

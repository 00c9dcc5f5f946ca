/*
 * Builds the collateral transfer request in records: each setter adds one column to a single row
 * and writes its string there, so the request carries only the fields that were set. Setters may
 * run in any order, and the byte constructor reuses the class to read a reply.
 */
package com.wellebex.sdk.protocol.packet.business.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Collateral transfer between the ordinary and the credit account, function 712; transfer_direction 1 submits, 2 returns.
 */
public class GuaranteeTransferRequest extends BizPacket {

	/**
	 * The no-argument constructor passes the 112 and 712 pair for an outgoing request.
	 */
	public GuaranteeTransferRequest() {
		super(112, 712);
	}

	public GuaranteeTransferRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(712);
	}

	/**
	 * All eleven setters share this shape: if records is null nothing is stored and nothing is
	 * raised, and appendRow runs only while the row count is 0, so repeated calls never add a
	 * second row.
	 */
	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setOppositeBranchNo(String value) {
		if (null != records) {
			records.addField("opposite_branch_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opposite_branch_no", value);
		}
	}

	public final void setOppositeFundAccount(String value) {
		if (null != records) {
			records.addField("opposite_fund_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opposite_fund_account", value);
		}
	}

	/**
	 * The password goes into records as the given string, with no masking or checks in this class.
	 */
	public final void setOppositePassword(String value) {
		if (null != records) {
			records.addField("opposite_password");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opposite_password", value);
		}
	}

	public final void setOppositeSeatNo(String value) {
		if (null != records) {
			records.addField("opposite_seat_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opposite_seat_no", value);
		}
	}

	public final void setOppositeStockAccount(String value) {
		if (null != records) {
			records.addField("opposite_stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("opposite_stock_account", value);
		}
	}

	public final void setSeatNo(String value) {
		if (null != records) {
			records.addField("seat_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("seat_no", value);
		}
	}

	public final void setSerialNo(String value) {
		if (null != records) {
			records.addField("serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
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
	 * Stock code and amount are plain strings too; any number formatting must be done by the
	 * caller before the call.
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

	/**
	 * The direction is stored as a string; nothing here checks it against the values 1 and 2.
	 */
	public final void setTransferDirection(String value) {
		if (null != records) {
			records.addField("transfer_direction");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("transfer_direction", value);
		}
	}
}

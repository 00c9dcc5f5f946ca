/*
 * Builds the collateral submit request as a one-row table: the no-argument constructor passes 112
 * and 711, the byte constructor parses a reply, and four setters fill entrust_amount, init_date,
 * stock_account and stock_code.
 */
package com.wellebex.sdk.protocol.packet.business.margin.guarantee;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;

/**
 * Submits collateral from an ordinary account, function 711.
 */
public class GuaranteeSubmitRequest extends TablePacket {

	public GuaranteeSubmitRequest() {
		super(112, 711);
	}

	public GuaranteeSubmitRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(711);
	}

	/**
	 * The first setter called appends the row; later setters add their column without appending
	 * another, and when records is null the value is lost without any error.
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

	public final void setInitDate(String value) {
		if (null != records) {
			records.addField("init_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("init_date", value);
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

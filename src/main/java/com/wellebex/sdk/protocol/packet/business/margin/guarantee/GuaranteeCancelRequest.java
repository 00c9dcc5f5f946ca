/*
 * Builds the collateral transfer cancel request as a one-row table: the no-argument constructor
 * passes 112 and 719, the byte constructor parses a reply, and the setters fill entrust_amount,
 * init_date and serial_no.
 */
package com.wellebex.sdk.protocol.packet.business.margin.guarantee;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;

/**
 * Cancels a collateral transfer, function 719.
 */
public class GuaranteeCancelRequest extends TablePacket {

	public GuaranteeCancelRequest() {
		super(112, 719);
	}

	public GuaranteeCancelRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(719);
	}

	/**
	 * Each setter adds its column and appends the row only while none exists, so any setter may
	 * run first; with null records the value is dropped.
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

	public final void setSerialNo(String value) {
		if (null != records) {
			records.addField("serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
		}
	}
}

package com.wellebex.sdk.common.business.packet.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge history between two dates, function 7757.
 */
public class DateRangeQueryRequest extends TradePacket {

	public DateRangeQueryRequest() {
		super(7757);
	}

	public DateRangeQueryRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7757);
	}

	public final void setBeginDate(String value) {
		if (null != records) {
			records.addField("begin_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}

	public final void setEndDate(String value) {
		if (null != records) {
			records.addField("end_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}

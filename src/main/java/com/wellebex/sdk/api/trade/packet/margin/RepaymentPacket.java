/*
 * Builds a cash repayment request for function 707 on system 112 and reads back the entrust and
 * serial numbers from the reply. The six setters all write into row one of the record set, which
 * the first of them to run creates, so they may be called in any order. The getters only see
 * values after a reply body has been parsed through the byte constructor.
 */
package com.wellebex.sdk.api.trade.packet.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash repayment of a margin account, function 707.
 */
public class RepaymentPacket extends BizPacket {

	public RepaymentPacket() {
		super(112, 707);
	}

	public RepaymentPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(707);
	}

	/**
	 * Silently ignored when records is null, as for every setter here.
	 */
	public final void setAccountCode(String value) {
		if (null != records) {
			records.addField("account_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("account_code", value);
		}
	}

	public final void setAccountType(String value) {
		if (null != records) {
			records.addField("account_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("account_type", value);
		}
	}

	/**
	 * contract_serial_no is a separate column from the serial_no that getSerialNo reads from the
	 * reply.
	 */
	public final void setContractSerialNo(String value) {
		if (null != records) {
			records.addField("contract_serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_serial_no", value);
		}
	}

	public final void setRepayAmount(String value) {
		if (null != records) {
			records.addField("repay_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("repay_amount", value);
		}
	}

	public final void setRepayType(String value) {
		if (null != records) {
			records.addField("repay_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("repay_type", value);
		}
	}

	public final void setTypeCode(String value) {
		if (null != records) {
			records.addField("type_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("type_code", value);
		}
	}

	/**
	 * An empty string, not null, means there was no record set at all.
	 */
	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}

	public final String getSerialNo() {
		return null != records ? records.getValue("serial_no") : "";
	}
}

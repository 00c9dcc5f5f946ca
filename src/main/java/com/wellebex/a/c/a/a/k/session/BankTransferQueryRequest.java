/*
 * Builds the function 9873 request for bank transfers. Money type, plan status, bank number,
 * amount, bank password and a begin and end date each go into one shared row, added by whichever
 * setter runs first. With records null, every setter does nothing, so the values are dropped
 * without an error.
 */
package com.wellebex.a.c.a.a.k.session;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 9873. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class BankTransferQueryRequest extends BizPacket {

	public BankTransferQueryRequest() {
		super(9873);
	}

	public BankTransferQueryRequest(byte[] data) {
		super(data);
		setFunctionId(9873);
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addField("money_type");
			// Row 0 is added only when none exists, so an amount set after the money type goes
			// into the same record.
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("money_type", value);
		}
	}

	public final void setPlanStatus(String value) {
		if (records != null) {
			records.addField("plan_status");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("plan_status", value);
		}
	}

	public final void setBankNo(String value) {
		if (records != null) {
			records.addField("bank_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("bank_no", value);
		}
	}

	public final void setAmount(String value) {
		if (records != null) {
			records.addField("amount");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("amount", value);
		}
	}

	public final void setBankPassword(String value) {
		if (records != null) {
			records.addField("bank_password");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("bank_password", value);
		}
	}

	/**
	 * Begin and end dates are written as given; no format or range is checked here.
	 */
	public final void setBeginDate(String value) {
		if (records != null) {
			records.addField("begin_date");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}

	public final void setEndDate(String value) {
		if (records != null) {
			records.addField("end_date");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}

/*
 * Request under function id 9054, filled by string setters for compact_id, entrust_amount,
 * init_date, oppcsfc_compact_id, exchange_type, preend_flag and stock_account, with getEntrustNo
 * reading entrust_no. Each setter skips work when records is null, checks the field name, adds a
 * record if there is none, then writes by name, so the setters can be called in any order. Values
 * are passed through unchanged; no format or range is enforced.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class PreendCompactRequest extends BizPacket {

	public PreendCompactRequest() {
		super(9054);
	}

	/**
	 * Sets the function id after super(data) returns, so packets built from bytes also get id
	 * 9054.
	 */
	public PreendCompactRequest(byte[] data) {
		super(data);
		this.setFunctionId(9054);
	}

	public final void setCompactId(String compactId) {
		if (this.records != null) {
			this.records.checkField("compact_id");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("compact_id", compactId);
		}
	}

	public final void setEntrustAmount(String entrustAmount) {
		if (this.records != null) {
			this.records.checkField("entrust_amount");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("entrust_amount", entrustAmount);
		}
	}

	/**
	 * Returns an empty string when records is null.
	 */
	public final String getEntrustNo() {
		return this.records != null ? this.records.getField("entrust_no") : "";
	}

	public final void setInitDate(String initDate) {
		if (this.records != null) {
			this.records.checkField("init_date");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("init_date", initDate);
		}
	}

	public final void setOppcsfcCompactId(String oppcsfcCompactId) {
		if (this.records != null) {
			this.records.checkField("oppcsfc_compact_id");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("oppcsfc_compact_id", oppcsfcCompactId);
		}
	}

	@Override
	public final void setExchangeType(String exchangeType) {
		if (this.records != null) {
			this.records.checkField("exchange_type");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("exchange_type", exchangeType);
		}
	}

	/**
	 * preend_flag is stored as the string given, with no check against allowed values.
	 */
	public final void setPreendFlag(String preendFlag) {
		if (this.records != null) {
			this.records.checkField("preend_flag");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("preend_flag", preendFlag);
		}
	}

	public final void setStockAccount(String stockAccount) {
		if (this.records != null) {
			this.records.checkField("stock_account");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("stock_account", stockAccount);
		}
	}

}

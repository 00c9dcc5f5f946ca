/*
 * Request under function id 9053 that carries compact_id, entrust_amount, init_date, preend_date,
 * exchange_type, preend_reason and stock_account through setters and reads entrust_no through
 * getEntrustNo. All setters share one pattern: nothing happens when records is null; otherwise
 * checkField runs, a record is added if the count is zero, and the string is written by field
 * name. Because of that pattern, the order of calls does not matter.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class PreendDateRequest extends BizPacket {

	public PreendDateRequest() {
		super(9053);
	}

	/**
	 * The byte-array constructor sets id 9053 after super(data), matching the no-argument
	 * constructor.
	 */
	public PreendDateRequest(byte[] data) {
		super(data);
		this.setFunctionId(9053);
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

	/**
	 * preend_date is written as given; nothing here compares it with init_date or checks its
	 * format.
	 */
	public final void setPreendDate(String preendDate) {
		if (this.records != null) {
			this.records.checkField("preend_date");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("preend_date", preendDate);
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

	public final void setPreendReason(String preendReason) {
		if (this.records != null) {
			this.records.checkField("preend_reason");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("preend_reason", preendReason);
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

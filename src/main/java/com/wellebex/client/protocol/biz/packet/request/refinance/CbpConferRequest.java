/*
 * Request for function id 9051, filled through string setters for cbpconfer_id, entrust_amount,
 * ref_rate, ref_term, exchange_type, stock_account and stock_code, with getEntrustNo reading
 * entrust_no back. Every setter follows the same steps: skip when records is null, call
 * checkField, add a record when the count is zero, then set the value by name. Setters can be
 * called in any order, since each one adds a record when the count is zero.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class CbpConferRequest extends BizPacket {

	public CbpConferRequest() {
		super(9051);
	}

	/**
	 * Builds from raw bytes, then sets function id 9051 after super(data) returns, so both
	 * constructors end with the same id.
	 */
	public CbpConferRequest(byte[] data) {
		super(data);
		this.setFunctionId(9051);
	}

	public final void setCbpconferId(String cbpconferId) {
		if (this.records != null) {
			this.records.checkField("cbpconfer_id");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("cbpconfer_id", cbpconferId);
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
	 * Returns an empty string rather than null when records is null.
	 */
	public final String getEntrustNo() {
		return this.records != null ? this.records.getField("entrust_no") : "";
	}

	public final void setRefRate(String refRate) {
		if (this.records != null) {
			this.records.checkField("ref_rate");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("ref_rate", refRate);
		}
	}

	public final void setRefTerm(String refTerm) {
		if (this.records != null) {
			this.records.checkField("ref_term");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("ref_term", refTerm);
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

	public final void setStockAccount(String stockAccount) {
		if (this.records != null) {
			this.records.checkField("stock_account");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("stock_account", stockAccount);
		}
	}

	public final void setStockCode(String stockCode) {
		if (this.records != null) {
			this.records.checkField("stock_code");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("stock_code", stockCode);
		}
	}

}

/*
 * Query under function id 9050. Setters write stock_account, stock_code and exchange_type into the
 * inherited records, and getEnableAmount reads enable_amount, returning an empty string when
 * records is null.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EnableAmountQuery extends BizPacket {

	public EnableAmountQuery() {
		super(9050);
	}

	/**
	 * Wraps raw bytes and then sets function id 9050, so a packet built from data reports the same
	 * id as one built empty.
	 */
	public EnableAmountQuery(byte[] data) {
		super(data);
		this.setFunctionId(9050);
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

	public final String getEnableAmount() {
		return this.records != null ? this.records.getField("enable_amount") : "";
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

}

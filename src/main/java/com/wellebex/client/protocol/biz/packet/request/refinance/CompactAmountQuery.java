/*
 * Query under function id 9056 that writes compact_id and exchange_type and reads back
 * fund_account, client_id, compact_amount, compact_id, exchange_type, init_date and stock_account
 * from the inherited records. Getters return an empty string when records is null, and setters
 * then do nothing. The byte-array constructor gives a packet built from raw data the same id.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class CompactAmountQuery extends BizPacket {

	public CompactAmountQuery() {
		super(9056);
	}

	public CompactAmountQuery(byte[] data) {
		super(data);
		this.setFunctionId(9056);
	}

	public final void setCompactId(String compactId) {
		if (this.records != null) {
			this.records.checkField("compact_id");

			// Adds a record when the count is zero, so a setter can write on a freshly built
			// packet.
			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("compact_id", compactId);
		}
	}

	@Override
	public final String getFundAccount() {
		return this.records != null ? this.records.getField("fund_account") : "";
	}

	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getField("client_id") : "";
	}

	public final String getCompactAmount() {
		return this.records != null ? this.records.getField("compact_amount") : "";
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
	 * Paired with setCompactId through the shared field name compact_id.
	 */
	public final String getCompactId() {
		return this.records != null ? this.records.getField("compact_id") : "";
	}

	public final String getExchangeType() {
		return this.records != null ? this.records.getField("exchange_type") : "";
	}

	public final String getInitDate() {
		return this.records != null ? this.records.getField("init_date") : "";
	}

	public final String getStockAccount() {
		return this.records != null ? this.records.getField("stock_account") : "";
	}

}

package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9056. Only compact_id and exchange_type have setters. The other getters read fields
 * this class never writes.
 */
public final class CompactAmountQuery extends BizPacket {

	public CompactAmountQuery() {
		super(9056);
	}

	public CompactAmountQuery(byte[] data) {
		super(data);
		this.setFunctionId(9056);
	}

	public final void setCompactId(String compactId) {
		if (this.packet != null) {
			this.packet.checkField("compact_id");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("compact_id", compactId);
		}
	}

	/**
	 * A null packet gives "", the same as an empty fund_account.
	 */
	@Override
	public final String getFundAccount() {
		return this.packet != null ? this.packet.getField("fund_account") : "";
	}

	@Override
	public final String getClientId() {
		return this.packet != null ? this.packet.getField("client_id") : "";
	}

	public final String getCompactAmount() {
		return this.packet != null ? this.packet.getField("compact_amount") : "";
	}

	@Override
	public final void setExchangeType(String exchangeType) {
		if (this.packet != null) {
			this.packet.checkField("exchange_type");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("exchange_type", exchangeType);
		}
	}

	/**
	 * Reads back what setCompactId wrote, or "" with no packet.
	 */
	public final String getCompactId() {
		return this.packet != null ? this.packet.getField("compact_id") : "";
	}

	public final String getExchangeType() {
		return this.packet != null ? this.packet.getField("exchange_type") : "";
	}

	public final String getInitDate() {
		return this.packet != null ? this.packet.getField("init_date") : "";
	}

	public final String getStockAccount() {
		return this.packet != null ? this.packet.getField("stock_account") : "";
	}

}

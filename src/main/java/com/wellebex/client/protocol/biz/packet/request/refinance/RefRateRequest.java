/*
 * Request under function id 9003 that writes ref_bs, ref_term, ref_type, stock_code and
 * exchange_type and reads ref_rate back through getRefRate. Each setter is skipped when records is
 * null and otherwise adds a record if none exists before writing by name.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class RefRateRequest extends BizPacket {

	public RefRateRequest() {
		super(9003);
	}

	/**
	 * Builds from raw bytes and then sets the function id to 9003.
	 */
	public RefRateRequest(byte[] data) {
		super(data);
		this.setFunctionId(9003);
	}

	public final void setRefBs(String refBs) {
		if (this.records != null) {
			this.records.checkField("ref_bs");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("ref_bs", refBs);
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

	/**
	 * Returns ref_rate as a string, or an empty string when records is null; no numeric parsing
	 * happens here.
	 */
	public final String getRefRate() {
		return this.records != null ? this.records.getField("ref_rate") : "";
	}

	public final void setRefType(String refType) {
		if (this.records != null) {
			this.records.checkField("ref_type");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("ref_type", refType);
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

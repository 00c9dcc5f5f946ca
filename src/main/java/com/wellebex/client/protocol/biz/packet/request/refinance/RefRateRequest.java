package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9003. Four setters plus exchange_type fill one record, and ref_rate is only read.
 */
public final class RefRateRequest extends BizPacket {

	public RefRateRequest() {
		super(9003);
	}

	/**
	 * 9003 replaces any id set by super(data).
	 */
	public RefRateRequest(byte[] data) {
		super(data);
		this.setFunctionId(9003);
	}

	public final void setRefBs(String refBs) {
		if (this.packet != null) {
			this.packet.checkField("ref_bs");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("ref_bs", refBs);
		}
	}

	public final void setRefTerm(String refTerm) {
		if (this.packet != null) {
			this.packet.checkField("ref_term");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("ref_term", refTerm);
		}
	}

	/**
	 * Returns "" with no packet, which cannot be told apart from an empty ref_rate.
	 */
	public final String getRefRate() {
		return this.packet != null ? this.packet.getField("ref_rate") : "";
	}

	public final void setRefType(String refType) {
		if (this.packet != null) {
			this.packet.checkField("ref_type");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("ref_type", refType);
		}
	}

	public final void setStockCode(String stockCode) {
		if (this.packet != null) {
			this.packet.checkField("stock_code");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("stock_code", stockCode);
		}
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

}

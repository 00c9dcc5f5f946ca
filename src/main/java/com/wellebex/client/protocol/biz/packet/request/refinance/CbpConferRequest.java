package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9051. It writes ref_rate, which RefRateRequest only reads, and it reads entrust_no
 * without writing it.
 */
public final class CbpConferRequest extends BizPacket {

	public CbpConferRequest() {
		super(9051);
	}

	/**
	 * The id is forced to 9051 after super(data).
	 */
	public CbpConferRequest(byte[] data) {
		super(data);
		this.setFunctionId(9051);
	}

	public final void setCbpconferId(String cbpconferId) {
		if (this.packet != null) {
			this.packet.checkField("cbpconfer_id");

			// The first setter on an empty packet adds the record that all later setters reuse.
			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("cbpconfer_id", cbpconferId);
		}
	}

	public final void setEntrustAmount(String entrustAmount) {
		if (this.packet != null) {
			this.packet.checkField("entrust_amount");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("entrust_amount", entrustAmount);
		}
	}

	public final String getEntrustNo() {
		return this.packet != null ? this.packet.getField("entrust_no") : "";
	}

	public final void setRefRate(String refRate) {
		if (this.packet != null) {
			this.packet.checkField("ref_rate");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("ref_rate", refRate);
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

	@Override
	public final void setExchangeType(String exchangeType) {
		if (this.packet != null) {
			this.packet.checkField("exchange_type");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("exchange_type", exchangeType);
		}
	}

	public final void setStockAccount(String stockAccount) {
		if (this.packet != null) {
			this.packet.checkField("stock_account");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("stock_account", stockAccount);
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

}

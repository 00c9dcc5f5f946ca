package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9054. Every setter is a silent no-op while packet is null.
 */
public final class PreendCompactRequest extends BizPacket {

	public PreendCompactRequest() {
		super(9054);
	}

	/**
	 * setFunctionId runs after super(data), so 9054 replaces any id that super(data) set.
	 */
	public PreendCompactRequest(byte[] data) {
		super(data);
		this.setFunctionId(9054);
	}

	public final void setCompactId(String compactId) {
		if (this.packet != null) {
			this.packet.checkField("compact_id");

			// A record is added only when getCount reports zero, so all setters write into one
			// shared record instead of each adding its own.
			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("compact_id", compactId);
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

	/**
	 * Yields "" when there is no packet, which reads the same as an empty entrust_no.
	 */
	public final String getEntrustNo() {
		return this.packet != null ? this.packet.getField("entrust_no") : "";
	}

	public final void setInitDate(String initDate) {
		if (this.packet != null) {
			this.packet.checkField("init_date");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("init_date", initDate);
		}
	}

	public final void setOppcsfcCompactId(String oppcsfcCompactId) {
		if (this.packet != null) {
			this.packet.checkField("oppcsfc_compact_id");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("oppcsfc_compact_id", oppcsfcCompactId);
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

	public final void setPreendFlag(String preendFlag) {
		if (this.packet != null) {
			this.packet.checkField("preend_flag");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("preend_flag", preendFlag);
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

}

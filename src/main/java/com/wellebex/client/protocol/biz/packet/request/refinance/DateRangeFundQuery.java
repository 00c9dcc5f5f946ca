package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9092. It has the same fields and getters as DateRangeQuery under a different id.
 */
public final class DateRangeFundQuery extends BizPacket {

	public DateRangeFundQuery() {
		super(9092);
	}

	public final void setBeginDate(String beginDate) {
		if (this.packet != null) {
			this.packet.checkField("begin_date");

			// Adds the shared record only when getCount is zero.
			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("begin_date", beginDate);
		}
	}

	public final void setEndDate(String endDate) {
		if (this.packet != null) {
			this.packet.checkField("end_date");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("end_date", endDate);
		}
	}

	@Override
	public final String getFundAccount() {
		return this.packet != null ? this.packet.getField("fund_account") : "";
	}

	@Override
	public final String getClientId() {
		return this.packet != null ? this.packet.getField("client_id") : "";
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

/*
 * Query under function id 9093 with the same fields as the 9092 query: begin_date, end_date and
 * exchange_type are written, and fund_account and client_id are read.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DateRangeQuery extends BizPacket {

	public DateRangeQuery() {
		super(9093);
	}

	public final void setBeginDate(String beginDate) {
		if (this.records != null) {
			this.records.checkField("begin_date");

			// Creating a record only when the count is zero keeps repeated setter calls from
			// adding more records.
			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("begin_date", beginDate);
		}
	}

	public final void setEndDate(String endDate) {
		if (this.records != null) {
			this.records.checkField("end_date");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("end_date", endDate);
		}
	}

	@Override
	public final String getFundAccount() {
		return this.records != null ? this.records.getField("fund_account") : "";
	}

	/**
	 * Falls back to an empty string when records is null, so callers need no null check on the
	 * result.
	 */
	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getField("client_id") : "";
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

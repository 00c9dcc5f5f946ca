/*
 * Query under function id 28365 that writes begin_date, end_date and exchange_type and reads
 * client_id through the inherited records.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class DateRangeClientQuery extends BizPacket {

	public DateRangeClientQuery() {
		super(28365);
	}

	/**
	 * No check ties begin_date to end_date; both are passed through as the strings given.
	 */
	public final void setBeginDate(String beginDate) {
		if (this.records != null) {
			this.records.checkField("begin_date");

			// A setter adds a record only when the count is zero, so on an empty packet whichever
			// setter runs first creates it.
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

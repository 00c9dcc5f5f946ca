package com.wellebex.sdk.comm.packet.request.trade.notice;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Notices of one type for an account (function 7811) from a start date.
 */
public final class NoticeRequest extends BizPacket {

	public NoticeRequest() {
		super(7811);
	}

	public NoticeRequest(byte[] data) {
		super(data);
		setFunctionId(7811);
	}

	public final void setNoticeType(String value) {
		setField("notice_type", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setStartDate(String value) {
		setField("start_date", value);
	}
}

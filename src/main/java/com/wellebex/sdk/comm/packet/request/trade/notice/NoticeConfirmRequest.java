/*
 * Builds the function 7810 request, whose setters write notice_no, stock_account and confirm_flag;
 * the byte constructor sets 7810 again after parsing, so the id is fixed.
 */
package com.wellebex.sdk.comm.packet.request.trade.notice;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Confirms a notice (function 7810) for an account.
 */
public final class NoticeConfirmRequest extends BizPacket {

	public NoticeConfirmRequest() {
		super(7810);
	}

	public NoticeConfirmRequest(byte[] data) {
		super(data);
		setFunctionId(7810);
	}

	public final void setNoticeNo(String value) {
		setField("notice_no", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}

	public final void setConfirmFlag(String value) {
		setField("confirm_flag", value);
	}
}

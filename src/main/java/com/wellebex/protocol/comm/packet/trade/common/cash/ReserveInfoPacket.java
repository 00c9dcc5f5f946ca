/*
 * Cash product agreement query for function 7470 and the reading of its reply: the getters return
 * named fields of the parsed packet, and isSuccess judges the reply as a whole.
 */
package com.wellebex.protocol.comm.packet.trade.common.cash;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Cash product agreement query (function 7470).
 */
public final class ReserveInfoPacket extends BizPacket {

	public ReserveInfoPacket() {
		super(7470);
	}

	/**
	 * The id is set after the parent has read the bytes, so this call has the last word on the
	 * function id.
	 */
	public ReserveInfoPacket(byte[] data) {
		super(data);
		setFunctionId(7470);
	}

	public final String getExpiryDate() {
		return getField("expiry_date");
	}

	public final String getAgreementNo() {
		return getField("agreement_no");
	}

	public final String getAgreementStatus() {
		return getField("agreement_status");
	}

	public final String getSecuAccount() {
		return getField("secu_account");
	}

	public final String getBranchNo() {
		return getField("branch_no");
	}

	public final String getStockCode() {
		return getField("stock_code");
	}

	public final String getReserveBalance() {
		return getField("reserve_balance");
	}

	public final String getOperatorNo() {
		return getField("operator_no");
	}

	/**
	 * Succeeds when the reply has records and no error number other than 0.
	 */
	public final boolean isSuccess() {
		// A null, empty or "0" error number all count as no error, but records are also required:
		// error "0" with zero records gives false, and error "-1" with records also gives false.
		String errorNo = getErrorNo();
		return getRecordCount() > 0 && (errorNo == null || errorNo.length() == 0 || "0".equals(errorNo));
	}
}

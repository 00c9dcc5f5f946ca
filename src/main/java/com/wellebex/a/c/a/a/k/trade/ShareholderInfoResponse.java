package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 407. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ShareholderInfoResponse extends BizPacket {

	public ShareholderInfoResponse() {
		super(407);
	}

	public ShareholderInfoResponse(byte[] data) {
		super(data);
		setFunctionId(407);
	}

	public final String getHolderRights() {
		return getField("holder_rights");
	}

	public final String getStockAccount() {
		return getField("stock_account");
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getMainFlag() {
		return getField("main_flag");
	}

	public final String getHolderStatus() {
		return getField("holder_status");
	}

	public final String getDelistAgreementStatus() {
		return getField("delist_agreement_status");
	}

	public final String getRiskAgreementStatus() {
		return getField("risk_agreement_status");
	}

	public final void setQueryType(String value) {
		if (records != null) {
			records.addField("query_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("query_type", value);
		}
	}
}

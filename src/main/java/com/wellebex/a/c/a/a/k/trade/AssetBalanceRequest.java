package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 405. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class AssetBalanceRequest extends BizPacket {

	public AssetBalanceRequest() {
		super(405);
	}

	public AssetBalanceRequest(byte[] data) {
		super(data);
		setFunctionId(405);
	}

	public final String getAssetBalance() {
		return getField("asset_balance");
	}

	public final String getAvailableFunds() {
		return getField("available_funds");
	}

	public final String getEnableBalance() {
		return getField("enable_balance");
	}

	public final String getFetchBalance() {
		return getField("fetch_balance");
	}

	public final String getMarketValue() {
		return getField("market_value");
	}

	public final String getMoneyType() {
		return getField("money_type");
	}

	public final void setMoneyType(String value) {
		if (records != null) {
			records.addField("money_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("money_type", value);
		}
	}
}

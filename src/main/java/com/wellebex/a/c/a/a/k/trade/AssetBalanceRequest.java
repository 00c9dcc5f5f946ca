package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 405. Setters write into row 0, adding it when the packet has none; getters read the
 * current row (after decoding, the first record past the two header rows). Both do nothing when
 * records is null.
 */
public final class AssetBalanceRequest extends BizPacket {

	public AssetBalanceRequest() {
		super(405);
	}

	public AssetBalanceRequest(byte[] data) {
		super(data);
		setFunctionId(405);
		setPosition(0);
	}

	// The reply is a table, as the funds screens read it (TableRow2): its first two records are the
	// column titles and the field names, so positions and the count leave them out.
	@Override
	public final void reset() {
		super.reset();
		super.moveNext();
		super.moveNext();
	}

	@Override
	public final void setPosition(int index) {
		super.setPosition(index + 2);
	}

	@Override
	public final int getRecordCount() {
		return super.getRecordCount() - 2;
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

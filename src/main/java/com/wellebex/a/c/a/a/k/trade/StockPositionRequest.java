package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 403. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class StockPositionRequest extends BizPacket {

	public StockPositionRequest() {
		super(403);
	}

	public StockPositionRequest(byte[] data) {
		super(data);
		setFunctionId(403);
	}

	public final String getEnableAmount() {
		return getField("enable_amount");
	}

	public final String getSeat() {
		return getField("seat");
	}

	public final String getStockCode() {
		return getField("stock_code");
	}

	public final void setPositionStr(String value) {
		if (records != null) {
			records.addField("position_str");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("position_str", value);
		}
	}
}

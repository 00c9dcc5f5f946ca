/*
 * Sends code, account and price for 28763 and reads four amounts back from the reply, all through
 * the records table. Setters share one row, appending it only when the table is empty, and do
 * nothing if records is null; getters then return an empty string.
 */
package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Money available for a financed new-stock subscription, function 28763.
 */
public class StockBalanceRequest extends TradePacket {

	public StockBalanceRequest() {
		super(28763);
	}

	public StockBalanceRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(28763);
	}

	/**
	 * The price is sent as text, so its decimal format is whatever the caller passes.
	 */
	public final void setEntrustPrice(String value) {
		if (null != records) {
			records.addField("entrust_price");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_price", value);
		}
	}

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		if (null != records) {
			records.addField("stock_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	public final String getEnableAmount() {
		return null != records ? records.getValue("enable_amount") : "";
	}

	public final String getEnableBalance() {
		return null != records ? records.getValue("enable_balance") : "";
	}

	/**
	 * ipo_balance and self_balance are separate columns; nothing here adds them or checks them
	 * against enable_balance.
	 */
	public final String getIpoBalance() {
		return null != records ? records.getValue("ipo_balance") : "";
	}

	public final String getSelfBalance() {
		return null != records ? records.getValue("self_balance") : "";
	}
}

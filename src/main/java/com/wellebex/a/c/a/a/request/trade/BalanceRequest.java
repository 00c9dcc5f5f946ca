/*
 * Packet with function number 28526 carrying entrust_balance, exchange_type, stock_account and
 * stock_code. Each is written by adding the field, appending a row when the table is empty and
 * setting the value.
 */
package com.wellebex.a.c.a.a.request.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class BalanceRequest extends BizPacket {
	
	public BalanceRequest() {
		super(28526);
	}

	/**
	 * BizPacket's stream constructor forces type 103; setting the function id to 28526 afterwards
	 * makes a parsed packet match one built by the no-arg constructor.
	 */
	public BalanceRequest(byte[] stream) {
		super(stream);
		setFunctionId(28526);
	}

	public final void setEntrustBalance(String value) {
		if(null != records) {
			
			records.addField("entrust_balance");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}
	
	@Override
	public final void setExchangeType(String value) {
		if(null != records) {
			records.addField("exchange_type");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("exchange_type", value);
		}
	}
	
	public final void setStockAccount(String value) {
		if(null != records) {
			records.addField("stock_account");
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}
	
	public final void setStockCode(String value) {
		if(null != records) {
			records.addField("stock_code");
			
			if(0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}
	
}

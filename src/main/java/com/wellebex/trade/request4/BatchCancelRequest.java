/*
 * Builds the function 334 request packet. It writes batch_flag, entrust_no, stock_account and
 * exchange_type into the inherited records dataset, and reads entrust_no and error_info back out.
 * Each setter does nothing while records is null, and each getter then returns an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class BatchCancelRequest extends BizPacket {
	/**
	 * 交易服务号334
	 */
	public BatchCancelRequest() {
		super(334);
	}
	
	public BatchCancelRequest(byte[] bytes) {
		super(bytes);
		// Runs after super(bytes), so 334 replaces any id set while the bytes were read.
		this.setFunctionId(334);
	}
	
	/**
	 * 设置批量标志 T4:batch_flag
	 */
	public final void setBatchFlag(String value) {
		if (this.records != null) {
			this.records.addColumn("batch_flag");
			// The write needs a row. On an empty dataset the first setter appends one; later
			// setters find a count of 1 and write into that same row.
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}

			this.records.setStringByName("batch_flag", value);
		}
	}
	
	@Override
	public final String getErrorInfo() {
		String result = "";
		if(this.records != null) {
			result = this.records.getString("error_info");
		}
		return result;
	}
	
	/**
	 * 委托号 T4:entrust_no
	 */
	public final void setEntrustNo(String value) {
		if (this.records != null) {
			this.records.addColumn("entrust_no");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("entrust_no", value);
		}
	}
	
	/**
	 * 委托号 T4:entrust_no
	 *
	 * @return 委托号
	 */
	public final String getEntrustNo() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("entrust_no");
		}
		
		return result;
	}
	
	/**
	 * 股东账号 T4:stock_account
	 */
	public final void setStockAccount(String value) {
		if (this.records != null) {
			this.records.addColumn("stock_account");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("stock_account", value);
		}
	}
	
	/**
	 * 交易所类型 T4:exchange_type
	 */
	@Override
	public final void setExchangeType(String value) {
		if (this.records != null) {
			this.records.addColumn("exchange_type");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("exchange_type", value);
		}
	}
}

/*
 * Builds the function 333 request packet. Its setters store action_in, market_flag, sort_direction
 * and exchange_type as columns of the inherited records. Its getters read fund_account, confer_no,
 * stock_code, entrust amount and price, and the oppo fields back. Every setter follows one
 * pattern: skip when records is null, add the column, append a row only when none exists, then
 * write by name.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 配股查询请求类
 */
public final class ConferQueryRequest extends BizPacket {
	/**
	 * 配股查询请求构造方法 交易功能号 333
	 */
	public ConferQueryRequest() {
		super(333);
	}
	
	public ConferQueryRequest(byte[] bytes) {
		super(bytes);
		// Set after the byte constructor has run, so the id stays 333.
		this.setFunctionId(333);
	}
	
	/**
	 * 设置输入参数 T4:action_in
	 */
	public final void setActionIn(String value) {
		if (this.records != null) {
			this.records.addColumn("action_in");
			// Appending only at a count of 0 keeps every setter on one row. Calling setActionIn
			// and then setMarketFlag leaves one row holding both columns.
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("action_in", value);
		}
	}
	
	/**
	 * 设置市场标识 T4:market_flag
	 */
	public final void setMarketFlag(String value) {
		if (this.records != null) {
			this.records.addColumn("market_flag");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("market_flag", value);
		}
	}
	
	/**
	 * 资金账号 T4:fund_account
	 *
	 * @return 资金账号
	 */
	@Override
	public final String getFundAccount() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("fund_account");
		}
		return result;
	}
	
	/**
	 * 配股配售号码 T4:confer_no
	 *
	 * @return 配股配售号码
	 */
	public final String getConferNo() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("confer_no");
		}
		return result;
	}
	
	/**
	 * 设置排序方向 T4:sort_direction
	 */
	public final void setSortDirection(String value) {
		if (this.records != null) {
			this.records.addColumn("sort_direction");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("sort_direction", value);
		}
	}
	
	/**
	 * 设置交易所类型 T4:exchange_type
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
	
	public final String getStockCode() {
		String result = "";
		if(this.records != null) {
			result = this.records.getString("stock_code");
		}
		return result;
	}

	/**
	 * These four go through the inherited getField rather than records.getString, so their
	 * handling of a missing records object is BizPacket's.
	 */
	public final String getEntrustAmount() {
		return getField("entrust_amount");
	}

	public final String getEntrustPrice() {
		return getField("entrust_price");
	}

	public final String getOppoSeatNo() {
		return getField("oppo_seat_no");
	}

	public final String getOppoStockAccount() {
		return getField("oppo_stock_account");
	}
}

/*
 * Builds the function 393 request packet. It writes stock_code, trans_type and exchange_type into
 * one row of the inherited records. It reads confer_no, entrust_amount, entrust_price, seat_no and
 * stock_code back as strings.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 转入转出查询请求类
 */
public final class TransferRequest extends BizPacket {
	/**
	 * 转入转出查询请求构造方法 交易功能号393
	 */
	public TransferRequest() {
		super(393);
	}
	
	public TransferRequest(byte[] bytes) {
		super(bytes);
		// Placed after super(bytes), so 393 replaces any id set while parsing.
		this.setFunctionId(393);
	}
	
	/**
	 * 设置证券代码  T4:stock_code
	 */
	public final void setStockCode(String value) {
		if (this.records != null) {
			this.records.addColumn("stock_code");
			// Row 1 is appended only when the dataset is empty. setStockCode, setTransType and
			// setExchangeType, called in any order, therefore fill the same row.
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("stock_code", value);
		}
	}
	
	/**
	 * 设置交易类型  T4:trans_type
	 */
	public final void setTransType(String value) {
		if (this.records != null) {
			this.records.addColumn("trans_type");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("trans_type", value);
		}
	}
	
	/**
	 * 配股配售号码  T4:confer_no
	 *
	 * @return 配股配售号码
	 */
	public final String getConferNo() {
		// Each getter begins from "" and keeps it when records is null, so that branch never hands
		// callers null. setStockCode and getStockCode share the stock_code column.
		String result = "";
		if (this.records != null) {
			result = this.records.getString("confer_no");
		}
		return result;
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
	
	/**
	 * 委托数量 T4:entrust_amount
	 *
	 * @return 委托数量
	 */
	public final String getEntrustAmount() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("entrust_amount");
		}
		return result;
	}
	
	/**
	 * 委托价格  T4:entrust_price
	 *
	 * @return 委托价格
	 */
	public final String getEntrustPrice() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("entrust_price");
		}
		return result;
	}
	
	/**
	 * 席位号 T4:seat_no
	 *
	 * @return 席位号
	 */
	public final String getSeatNo() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("seat_no");
		}
		return result;
	}
	
	/**
	 * 证券代码 T4:stock_code
	 *
	 * @return 证券代码
	 */
	public final String getStockCode() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("stock_code");
		}
		return result;
	}

}

/*
 * Builds the function 332 request packet. Its setters write confer_no, entrust_amount,
 * entrust_price, entrust_bs, exchange_type, entrust_prop, market_flag, oppo_seatno,
 * oppo_stkaccount, stock_account and stock_code into one row of the inherited records. Its getters
 * read entrust_no and error_info back. Every value is a string stored under a fixed column name,
 * while setDirection goes through the inherited setField instead. Setters do nothing while records
 * is null, and getters then return an empty string.
 */
package com.wellebex.trade.request4;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * 普通委托请求类
 */
public final class EntrustRequest extends BizPacket {
	/**
	 * 普通委托请求构造方法 交易服务号332
	 */
	public EntrustRequest() {
		super(332);
	}
	
	public EntrustRequest(byte[] bytes) {
		super(bytes);
		// Runs once super(bytes) returns, so any id read from the bytes is replaced and the packet
		// stays on 332.
		this.setFunctionId(332);
	}
	
	/**
	 * 设置配股配售号码 T4:confer_no
	 */
	public final void setConferNo(String value) {
		if (this.records != null) {
			this.records.addColumn("confer_no");
			// Every setter appends a row only when the count is 0. On a fresh packet, setStockCode
			// adds row 1, and a later setEntrustPrice finds 1 and writes into the same row.
			// Because whichever setter runs first creates the row, the call order does not matter.
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("confer_no", value);
		}
	}
	
	/**
	 * 设置委托数量 T4:entrust_amount
	 */
	public final void setEntrustAmount(String value) {
		if (this.records != null) {
			this.records.addColumn("entrust_amount");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("entrust_amount", value);
		}
	}
	
	public final String getEntrustNo() {
		// Starts as an empty string, so a null records yields "" rather than null. When records
		// exists, the value comes from getString unchanged.
		String result = "";
		if(this.records != null) {
			result = this.records.getString("entrust_no");
		}
		return result;
	}
	/**
	 * 设置委托方向 T4:entrust_bs
	 */
	public final void setEntrustBs(String value) {
		if (this.records != null) {
			this.records.addColumn("entrust_bs");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("entrust_bs", value);
		}
	}
	
	/**
	 * 设置委托价格 T4:entrust_price
	 */
	public final void setEntrustPrice(String value) {
		if (this.records != null) {
			this.records.addColumn("entrust_price");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("entrust_price", value);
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
	
	/**
	 * 设置委托属性 T4:entrust_prop
	 */
	public final void setEntrustProp(String value) {
		if (this.records != null) {
			this.records.addColumn("entrust_prop");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("entrust_prop", value);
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
	 * 设置对手方席位号 T4:oppo_seatno
	 */
	public final void setOppoSeatNo(String value) {
		if (this.records != null) {
			// The column is oppo_seatno, without the underscore that the method name suggests.
			// Renaming the method leaves the stored column name unchanged.
			this.records.addColumn("oppo_seatno");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("oppo_seatno", value);
		}
	}
	
	/**
	 * 设置对手方股东号 T4:oppo_stkaccount
	 */
	public final void setOppoStkAccount(String value) {
		if (this.records != null) {
			this.records.addColumn("oppo_stkaccount");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("oppo_stkaccount", value);
		}
	}
	
	/**
	 * 设置股东帐号 T4:stock_account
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
	 * 设置证券代码 T4:stock_code
	 */
	public final void setStockCode(String value) {
		if (this.records != null) {
			this.records.addColumn("stock_code");
			if (this.records.getRowCount() == 0) {
				this.records.appendRow();
			}
			
			this.records.setStringByName("stock_code", value);
		}
	}
	
	@Override
	public final String getErrorInfo() {
		String result = "";
		if (this.records != null) {
			result = this.records.getString("error_info");
		}
		
		return result;
	}

	public final void setDirection(String value) {
		// Uses the inherited setField instead of the records pattern above, so any null or row
		// handling here is BizPacket's.
		setField("direction", value);
	}
}

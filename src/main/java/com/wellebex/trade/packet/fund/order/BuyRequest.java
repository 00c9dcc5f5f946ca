/*
 * Builds the fund subscription request with function id 834023. The setters put product property,
 * product code, prodta_no, price, client, account and entrust way into one request row, and the
 * getters read enable_buy_amount and enable_amount from the reply. Every setter follows the same
 * steps: add the column, add a row only if the dataset has none, then write the value by name. The
 * constructor that takes a body decodes it first and then sets the function id.
 */
package com.wellebex.trade.packet.fund.order;

import com.wellebex.trade.packet.fund.FundRequest;

/**
 * 基金申购请求报文
 * 
 */
public final class BuyRequest extends FundRequest {
	
	/**
	 * 构造函数
	 */
	public BuyRequest() {
		super(834023);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public BuyRequest(byte[] body) {
		super(body);
		// This runs after the body has been decoded, so the decoded packet carries function id
		// 834023.
		this.setFunctionId(834023);
	}
	
	/**
	 * 设置产品属性
	 * 
	 * @param prod_prop
	 *            产品属性
	 */
	public final void setProdProp(String prod_prop) {
		if (records != null) {
			records.addStringColumn("prod_prop");
			
			// Only the first setter on an empty dataset adds a row; later setters write into that
			// same row.
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("prod_prop", prod_prop);
		}
	}
	
	/**
	 * 设置客户代码
	 * 
	 * @param client_id
	 *            客户代码
	 */
	@Override
	public final void setClientId(String client_id) {
		if (records != null) {
			records.addStringColumn("client_id");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("client_id", client_id);
		}
	}
	
	/**
	 * 设置基金账号
	 * 
	 * @param fund_account
	 *            基金账号
	 */
	@Override
	public final void setFundAccount(String fund_account) {
		if (records != null) {
			records.addStringColumn("fund_account");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("fund_account", fund_account);
		}
	}
	
	/**
	 * 获取可申购数量
	 * 
	 * @return 可申购数量
	 */
	public final String getEnableBuyAmount() {
		// Returns "" rather than null when there is no dataset.
		return (records != null) ? records.getString("enable_buy_amount") : "";
	}
	
	/**
	 * 设置操作方式
	 * 
	 * @param op_entrust_way
	 *            操作方式
	 */
	@Override
	public final void setOpEntrustWay(String op_entrust_way) {
		if (records != null) {
			records.addStringColumn("op_entrust_way");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("op_entrust_way", op_entrust_way);
		}
	}
	
	/**
	 * 设置委托价格
	 * 
	 * @param entrust_price
	 *            委托价格
	 */
	public final void setEntrustPrice(String entrust_price) {
		if (records != null) {
			records.addStringColumn("entrust_price");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// The price is stored as the given string; it is not parsed or checked here.
			records.setStringByName("entrust_price", entrust_price);
		}
	}
	
	/**
	 * 设置产品代码
	 * 
	 * @param prod_code
	 *            产品代码
	 */
	public final void setProdCode(String prod_code) {
		if (records != null) {
			records.addStringColumn("prod_code");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("prod_code", prod_code);
		}
	}
	
	/**
	 * 设置TA编号
	 * 
	 * @param prodta_no
	 *            TA编号
	 */
	public final void setProdtaNo(String prodta_no) {
		if (records != null) {
			records.addStringColumn("prodta_no");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("prodta_no", prodta_no);
		}
	}

	public final String getEnableAmount() {
		// Unlike getEnableBuyAmount, this goes through getField, so with no dataset it returns
		// whatever getField gives.
		return getField("enable_amount");
	}
}

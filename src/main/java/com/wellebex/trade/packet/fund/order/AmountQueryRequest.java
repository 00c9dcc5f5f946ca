/*
 * Builds the fund request with function id 834018. Its single row carries client, fund account,
 * entrust way and product code, and the available-quantity fields are read back from the reply.
 * Each setter makes sure the column and one row exist before writing, so the setters can be called
 * in any order and still fill the same row. Getters return "" when there is no dataset.
 */
package com.wellebex.trade.packet.fund.order;

import com.wellebex.trade.packet.fund.FundRequest;

/**
 * 基金可用份额查询请求报文
 * 
 */
public final class AmountQueryRequest extends FundRequest {
	
	/**
	 * 构造函数
	 */
	public AmountQueryRequest() {
		super(834018);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public AmountQueryRequest(byte[] body) {
		// The superclass constructors decode the body first, and then the function id is
		// overwritten with 834018.
		super(body);
		this.setFunctionId(834018);
	}
	
	/**
	 * 设置客户代码
	 * 
	 * @param client_id
	 *            客户代码
	 */
	@Override
	public final void setClientId(String client_id) {
		// When no dataset exists, the setter silently does nothing.
		if (records != null) {
			records.addStringColumn("client_id");
			
			// A row is added only while the dataset is empty, so the first setter called creates
			// the row and the later ones write into it.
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
	 * 获取基金账号
	 * 
	 * @return 基金账号
	 */
	@Override
	public final String getFundAccount() {
		return (records != null) ? records.getString("fund_account") : "";
	}
	
	/**
	 * 获取客户代码
	 * 
	 * @return 客户代码
	 */
	@Override
	public final String getClientId() {
		return (records != null) ? records.getString("client_id") : "";
	}
	
	/**
	 * 获取可用数量
	 * 
	 * @return 可用数量
	 */
	public final String getEnableAmount() {
		return (records != null) ? records.getString("enable_amount") : "";
	}

	/**
	 * Reads enable_shares through getField rather than records, so with no dataset it returns
	 * whatever getField gives instead of "".
	 */
	public final String getEnableShares() {
		return getField("enable_shares");
	}
}

/*
 * Builds the fund account query with function id 834021 from client, fund account and entrust way
 * in one request row, and reads fund_account back. Only the no-argument constructor exists. With
 * no dataset, the setters do nothing.
 */
package com.wellebex.trade.packet.fund.order;

import com.wellebex.trade.packet.fund.FundRequest;

/**
 * 基金账户查询请求报文
 * 
 */
public final class FundAccountQueryRequest extends FundRequest {
	
	/**
	 * 构造函数
	 */
	public FundAccountQueryRequest() {
		super(834021);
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
			
			// The first setter on an empty dataset creates the row, and the others reuse it.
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
	 * 获取基金账号
	 * 
	 * @return 基金账号
	 */
	@Override
	public final String getFundAccount() {
		// Returns "" instead of null when there is no dataset.
		return (records != null) ? records.getString("fund_account") : "";
	}
	
}

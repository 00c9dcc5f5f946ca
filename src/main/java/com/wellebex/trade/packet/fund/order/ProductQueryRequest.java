/*
 * Builds the fund product query with function id 834007 from product code, client, fund account
 * and entrust way. It reads product end date, name, prodpre_ratio, prodta_no and prod_yield from
 * the reply. The constructor that takes a body decodes it first and then sets the function id. The
 * setters share one request row, and every getter except getProdYield returns "" when there is no
 * dataset.
 */
package com.wellebex.trade.packet.fund.order;

import com.wellebex.trade.packet.fund.FundRequest;

/**
 * 基金产品查询请求报文
 * 
 */
public final class ProductQueryRequest extends FundRequest {
	
	/**
	 * 构造函数
	 */
	public ProductQueryRequest() {
		super(834007);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public ProductQueryRequest(byte[] body) {
		super(body);
		// Set after decoding, so the packet carries function id 834007.
		this.setFunctionId(834007);
	}
	
	/**
	 * 获取基金产品到期日
	 * 
	 * @return 基金产品到期日
	 */
	public final String getProdEndDate() {
		return (records != null) ? records.getString("prod_end_date") : "";
	}
	
	/**
	 * 设置基金产品代码
	 * 
	 * @param prod_code
	 *            基金产品代码
	 */
	public final void setProdCode(String prod_code) {
		if (records != null) {
			records.addStringColumn("prod_code");
			
			// A row is created only on an empty dataset, so this setter shares the row with the
			// other setters.
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("prod_code", prod_code);
		}
	}
	
	/**
	 * 获取基金产品名称
	 * 
	 * @return 基金产品名称
	 */
	public final String getProdName() {
		return (records != null) ? records.getString("prod_name") : "";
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
	 * 获取产品比例字段
	 * 
	 * @return prodpre_ratio 字段值
	 */
	public final String getProdpreRatio() {
		return (records != null) ? records.getString("prodpre_ratio") : "";
	}
	
	/**
	 * 获取TA编号
	 * 
	 * @return TA编号
	 */
	public final String getProdtaNo() {
		return (records != null) ? records.getString("prodta_no") : "";
	}

	public final String getProdYield() {
		// Goes through getField, so unlike the other getters here it does not substitute ""
		// itself.
		return getField("prod_yield");
	}
}

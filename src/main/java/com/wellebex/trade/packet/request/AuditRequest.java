/*
 * Builds the filing-information request with function id 20027 under system id 101, which it gets
 * from BaseRequest. It writes the filing number and a fixed department value into one row, and
 * reads region number, address, branch name and telephone from the reply.
 */
package com.wellebex.trade.packet.request;

/**
 * 备案信息请求包
 * 
 */
public final class AuditRequest extends BaseRequest {
	
	/**
	 * 构造函数
	 */
	public AuditRequest() {
		super(20027);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public AuditRequest(byte[] body) {
		super(body);
		// BaseRequest decodes the body and sets system id 101 first; the function id is set last.
		this.setFunctionId(20027);
	}
	
	/**
	 * 设置备案编号
	 * 
	 * @param vc_audit_no
	 *            备案编号
	 */
	public final void setAuditNo(String vc_audit_no) {
		if (records != null) {
			records.addStringColumn("vc_audit_no");
			
			// Creates the row only on an empty dataset, so both setters write into the same row.
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_audit_no", vc_audit_no);
		}
	}
	
	/**
	 * 设置备案机构
	 * 
	 */
	public final void setAuditDepart() {
		if (records != null) {
			records.addStringColumn("vc_audit_depart");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// Takes no argument and always writes the long value 10000 by name.
			records.setLongByName("vc_audit_depart", 10000L);
		}
	}
	
	/**
	 * 获取分支机构地区编号
	 * 
	 * @return 地区编号
	 */
	public final String getRegionNo() {
		return (records != null) ? records.getString("vc_region_no") : "";
	}
	
	/**
	 * 获取分支机构营业地址
	 * 
	 * @return 营业地址
	 */
	public final String getAddress() {
		return (records != null) ? records.getString("vc_address") : "";
	}

	/**
	 * 获取分支机构名称
	 * 
	 * @return 分支机构名称
	 */
	public final String getDepartName() {
		return (records != null) ? records.getString("vc_depart_name") : "";
	}
	
	/**
	 * 获取分支机构电话
	 * 
	 * @return 分支机构电话
	 */
	public final String getTelNo() {
		return (records != null) ? records.getString("vc_tel_no") : "";
	}
	
}

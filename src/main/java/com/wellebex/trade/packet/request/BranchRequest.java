/*
 * Builds the branch query with function id 50203 under system id 101. It writes c_branch and a
 * fixed province id into one row, and reads city name, region number and error_info from the
 * reply.
 */
package com.wellebex.trade.packet.request;

/**
 * 根据分支机构查询请求包
 * 
 */
public final class BranchRequest extends BaseRequest {
	
	/**
	 * 构造函数
	 */
	public BranchRequest() {
		super(50203);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public BranchRequest(byte[] body) {
		super(body);
		this.setFunctionId(50203);
	}
	
	/**
	 * 设置分支机构
	 * 
	 * @param vc_branch
	 *            分支机构
	 */
	public final void setBranch(String vc_branch) {
		if (records != null) {
			records.addStringColumn("c_branch");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// The value goes to the column c_branch, whatever the parameter is called.
			records.setStringByName("c_branch", vc_branch);
		}
	}
	
	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息，字符串
	 */
	@Override
	public final String getErrorInfo() {
		// Overrides RecordPacket.getErrorInfo. It reads error_info from the dataset only and
		// ignores text set with setErrorInfo.
		return (records != null) ? records.getString("error_info") : "";
	}
	
	/**
	 * 设置省份ID
	 * 
	 */
	public final void setProvinceId() {
		if (records != null) {
			records.addStringColumn("l_province_id");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// Takes no argument and always writes 0 as a long.
			records.setLongByName("l_province_id", 0L);
		}
	}
	
	/**
	 * 获取城市名称
	 * 
	 * @return 城市名称
	 */
	public final String getCityName() {
		return (records != null) ? records.getString("vc_city_name") : "";
	}
	
	/**
	 * 获取分支机构地区编号
	 * 
	 * @return 地区编号
	 */
	public final String getRegionNo() {
		return (records != null) ? records.getString("vc_region_no") : "";
	}
}

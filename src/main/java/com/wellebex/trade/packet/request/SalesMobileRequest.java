/*
 * Builds the query by mobile number with function id 51206 under system id 101. It writes the
 * customer and sales mobile numbers into one row and reads error_info and error_no from the reply.
 */
package com.wellebex.trade.packet.request;

/**
 * 根据手机查询请求包
 * 
 */
public final class SalesMobileRequest extends BaseRequest {
	
	/**
	 * 构造函数
	 */
	public SalesMobileRequest() {
		super(51206);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public SalesMobileRequest(byte[] body) {
		super(body);
		this.setFunctionId(51206);
	}
	
	/**
	 * 设置手机号码
	 * 
	 * @param vc_mobile_tel
	 *            手机号码
	 */
	public final void setMobileTel(String vc_mobile_tel) {
		if (records != null) {
			records.addStringColumn("vc_mobile_tel");
			
			// Creates the row only on an empty dataset, so both setters share it.
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_mobile_tel", vc_mobile_tel);
		}
	}
	
	/**
	 * 设置销售人员手机号码
	 * 
	 * @param vc_sales_mobile
	 *            销售人员手机号码
	 */
	public final void setSalesMobile(String vc_sales_mobile) {
		if (records != null) {
			records.addStringColumn("vc_sales_mobile");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_sales_mobile", vc_sales_mobile);
		}
	}
	
	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息，字符串
	 */
	@Override
	public final String getErrorInfo() {
		// Reads only the dataset's error_info field, or "" when there is no dataset.
		return (records != null) ? records.getString("error_info") : "";
	}
	
	/**
	 * 获取错误代码
	 * 
	 * @return 错误代码，数值
	 */
	public final long getErrorNo() {
		// Reads error_no as a long, whereas RecordPacket.getErrorCode returns it as a string;
		// gives 0 when there is no dataset.
		return (records != null) ? records.getLong("error_no") : 0L;
	}
}

/*
 * Builds the mobile binding request with function id 20453 under system id 101 from two phone
 * numbers and a fixed action flag, all in one row. Only the no-argument constructor exists.
 */
package com.wellebex.trade.packet.request;

/**
 * 手机绑定请求包
 * 
 */
public final class MobileBindRequest extends BaseRequest {
	
	/**
	 * 构造函数
	 */
	public MobileBindRequest() {
		super(20453);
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
			
			if (records.getRowCount() == 0) {
				// Whichever setter runs first on an empty dataset creates the shared row.
				records.addRow();
			}

			records.setStringByName("vc_mobile_tel", vc_mobile_tel);
		}
	}
	
	/**
	 * 设置手机号码2
	 * 
	 * @param vc_mobile_tel2
	 *            手机号码
	 */
	public final void setMobileTel2(String vc_mobile_tel2) {
		if (records != null) {
			records.addStringColumn("vc_mobile_tel2");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_mobile_tel2", vc_mobile_tel2);
		}
	}
	
	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息，字符串
	 */
	@Override
	public final String getErrorInfo() {
		// Unlike RecordPacket.getErrorInfo, this ignores any error text set through setErrorInfo
		// and reads only the dataset.
		return (records != null) ? records.getString("error_info") : "";
	}
	
	/**
	 * 设置操作方式
	 * 
	 */
	public final void setActionIn() {
		if (records != null) {
			records.addStringColumn("l_action_in");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// Always writes 1 as a long; the caller decides only whether to call it.
			records.setLongByName("l_action_in", 1L);
		}
	}
}

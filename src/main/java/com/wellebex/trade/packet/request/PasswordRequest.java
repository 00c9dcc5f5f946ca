/*
 * Builds the password check request with function id 20056 under system id 101. The vc_ and l_
 * setters use the add-column and single-row steps. setAccount, setLoginType and setPassword write
 * account, login_type and password through setField. The two groups fill different columns.
 */
package com.wellebex.trade.packet.request;

/**
 * 密码校验请求包
 * 
 */
public final class PasswordRequest extends BaseRequest {
	
	/**
	 * 构造函数
	 */
	public PasswordRequest() {
		super(20056);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param body
	 *            响应报文体
	 */
	public PasswordRequest(byte[] body) {
		super(body);
		// BaseRequest decodes the body and sets system id 101; the function id is fixed
		// afterwards.
		this.setFunctionId(20056);
	}
	
	/**
	 * 设置交易密码
	 * 
	 * @param vc_passwords
	 *            交易密码
	 */
	public final void setPasswords(String vc_passwords) {
		if (records != null) {
			records.addStringColumn("vc_passwords");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_passwords", vc_passwords);
		}
	}
	
	/**
	 * 设置用户代码
	 * 
	 * @param vc_user_no
	 *            用户代码
	 */
	public final void setUserNo(String vc_user_no) {
		if (records != null) {
			records.addStringColumn("vc_user_no");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("vc_user_no", vc_user_no);
		}
	}
	
	/**
	 * 设置机构
	 * 
	 * @param l_depart_no
	 *            机构
	 */
	public final void setDepartNo(String l_depart_no) {
		if (records != null) {
			records.addStringColumn("l_depart_no");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			// The department number is written as a string, not as a long.
			records.setStringByName("l_depart_no", l_depart_no);
		}
	}
	
	/**
	 * 获取错误信息
	 * 
	 * @return 错误信息，字符串
	 */
	@Override
	public final String getErrorInfo() {
		// Reads error_info straight from the dataset, so text set with setErrorInfo is not
		// returned.
		return (records != null) ? records.getString("error_info") : "";
	}

	public final void setAccount(String value) {
		setField("account", value);
	}

	public final void setLoginType(String value) {
		setField("login_type", value);
	}

	public final void setPassword(String value) {
		setField("password", value);
	}
}

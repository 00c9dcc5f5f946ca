/*
 * Fills a function 210 packet for the phone registration steps through setField, with the step
 * chosen by l_action_in. It reads back the phone number and certificate through getField, while
 * the error getters read records directly and fall back to an empty string and zero.
 */
package com.wellebex.core.net.packet.biz.register;

import com.wellebex.trade.packet.request.BaseRequest;

/**
 * 手机注册请求包 (function 210): asks for a verification code (action 1), activates a phone with
 * the code (action 2) or registers with one key (action 4); the reply carries the certificate of
 * a registered phone, which logs it in again (action 3).
 */
public final class RegisterRequest extends BaseRequest {

	public RegisterRequest() {
		super(210);
	}

	public RegisterRequest(byte[] body) {
		super(body);
		this.setFunctionId(210);
	}

	/**
	 * The action is a long turned into its decimal text, so action 2 is stored as "2".
	 */
	public final void setLActionIn(long actionIn) {
		setField("l_action_in", String.valueOf(actionIn));
	}

	public final void setVcPwd(String pwd) {
		setField("vc_pwd", pwd);
	}

	public final void setCCustomer(String customer) {
		setField("c_customer", customer);
	}

	public final void setVcImei(String imei) {
		setField("vc_imei", imei);
	}

	public final void setVcImsi(String imsi) {
		setField("vc_imsi", imsi);
	}

	public final void setVcClientVersion(String clientVersion) {
		setField("vc_client_version", clientVersion);
	}

	public final void setVcVersion(String version) {
		setField("vc_version", version);
	}

	public final void setVcMobileTel(String mobileTel) {
		setField("vc_mobile_tel", mobileTel);
	}

	public final void setVcCertificate(String certificate) {
		setField("vc_certificate", certificate);
	}

	public final void setVcRecommendTel(String recommendTel) {
		setField("vc_recommend_tel", recommendTel);
	}

	/**
	 * This setter and the next three leave the Vc prefix out of their names, but their keys still
	 * start with vc_.
	 */
	public final void setStation(String station) {
		setField("vc_station", station);
	}

	public final void setMac(String mac) {
		setField("vc_mac", mac);
	}

	public final void setIp(String ip) {
		setField("vc_ip", ip);
	}

	public final void setAccount(String account) {
		setField("vc_account", account);
	}

	public final String getVcMobileTel() {
		return getField("vc_mobile_tel");
	}

	public final String getVcCertificate() {
		return getField("vc_certificate");
	}

	@Override
	public final String getErrorInfo() {
		return (records != null) ? records.getString("error_info") : "";
	}

	/**
	 * With no records this returns 0L, the same value a reply could carry, so a missing table and
	 * an error number of zero look alike.
	 */
	public final long getErrorNo() {
		return (records != null) ? records.getLong("error_no") : 0L;
	}
}

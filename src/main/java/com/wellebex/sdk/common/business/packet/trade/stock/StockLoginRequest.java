/*
 * Builds the login request through setters that store named fields with setField, and reads the
 * reply through getters that use getField. Every constructor ends on function 200: the no-argument
 * one passes sub-system 103 to the protected one, subclasses pass their own number, and the byte[]
 * one parses the bytes and then sets 200. Reply getters cover the session number, user code and
 * data, corporate risk details, the last login station and address, and the client's identity and
 * login date and time.
 */
package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Trade login (function 200) on the stock sub-system (103). The request carries the account,
 * passwords and the safety check; the reply, read with the same class, carries the session and
 * the client's details. The futures, option and margin logins are the same packet on their own
 * sub-systems.
 */
public class StockLoginRequest extends BizPacket {

	public StockLoginRequest() {
		this(103);
	}

	/**
	 * Subclasses choose the sub-system here, e.g. FuturesLoginRequest passes 111 and gets a
	 * function 200 packet on that sub-system.
	 */
	protected StockLoginRequest(int subSystem) {
		super(subSystem, 200);
	}

	/**
	 * Used to read a reply; it sets only the function id, not the sub-system.
	 */
	public StockLoginRequest(byte[] data) {
		super(data);
		setFunctionId(200);
	}

	public final void setSafetyType(String value) {
		setField("safety_type", value);
	}

	public final void setEntrustMode(String value) {
		setField("entrust_mode", value);
	}

	public final void setBranchNo(String value) {
		setField("branch_no", value);
	}

	public final void setAccountType(String value) {
		setField("account_type", value);
	}

	public final void setAccountFlag(String value) {
		setField("account_flag", value);
	}

	public final void setAccount(String value) {
		setField("account", value);
	}

	public final void setPassword(String value) {
		setField("password", value);
	}

	public final void setStationInfo(String value) {
		setField("station_info", value);
	}

	public final void setAuthPassword(String value) {
		setField("auth_password", value);
	}

	public final void setCommPassword(String value) {
		setField("comm_password", value);
	}

	public final void setDynamicPassword(String value) {
		setField("dynamic_password", value);
	}

	public final void setSmsPassword(String value) {
		setField("sms_password", value);
	}

	/**
	 * Reply getters begin here, but request setters (entrust_way, input_type, login_flag) follow
	 * later, so position in the class does not separate request fields from reply fields.
	 */
	public final String getSessionNo() {
		return getField("session_no");
	}

	public final String getUserCode() {
		return getField("user_code");
	}

	public final String getUserData() {
		return getField("user_data");
	}

	public final String getUserParam1() {
		return getField("user_param1");
	}

	public final String getUserParam2() {
		return getField("user_param2");
	}

	public final String getUserParam3() {
		return getField("user_param3");
	}

	public final String getCorpEndDate() {
		return getField("corp_end_date");
	}

	public final String getCorpRiskLevel() {
		return getField("corp_risk_level");
	}

	public final String getCorpRisklevelName() {
		return getField("corp_risklevel_name");
	}

	public final String getCorpValidFlag() {
		return getField("corp_valid_flag");
	}

	public final String getUserReserveMesg() {
		return getField("user_reserve_mesg");
	}

	public final String getLastOpStation() {
		return getField("last_op_station");
	}

	public final String getLastMacAddr() {
		return getField("last_mac_addr");
	}

	public final String getLastLoginRegion() {
		return getField("last_login_region");
	}

	public final String getNetworkAddr() {
		return getField("network_addr");
	}

	public final void setEntrustWay(String value) {
		setField("entrust_way", value);
	}

	public final void setInputType(String value) {
		setField("input_type", value);
	}

	public final void setLoginFlag(String value) {
		setField("login_flag", value);
	}

	public final String getFundAccount() {
		return getField("fund_account");
	}

	/**
	 * Reads the same branch_no field that setBranchNo writes, so request and reply share the name.
	 */
	public final String getBranchNo() {
		return getField("branch_no");
	}

	public final String getClientId() {
		return getField("client_id");
	}

	public final String getSecondaryId() {
		return getField("secondary_id");
	}

	public final String getClientName() {
		return getField("client_name");
	}

	public final String getFullName() {
		return getField("full_name");
	}

	public final String getClientRights() {
		return getField("client_rights");
	}

	public final String getInitDate() {
		return getField("init_date");
	}

	public final String getLoginDate() {
		return getField("login_date");
	}

	public final String getLoginTime() {
		return getField("login_time");
	}
}

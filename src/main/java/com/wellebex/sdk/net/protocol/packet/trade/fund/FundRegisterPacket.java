/*
 * Record packet built with 103 and function 831000. Each setter stores its string under one fixed
 * field name; the class declares no getters.
 */
package com.wellebex.sdk.net.protocol.packet.trade.fund;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Function 831000: registers the device of a fund client with its mobile number and certificate.
 */
public final class FundRegisterPacket extends RecordPacket {

	public FundRegisterPacket() {
		super(103, 831000);
	}

	public final void setOperation(String operation) {
		setField("operation", operation);
	}

	public final void setMobile(String mobile) {
		setField("mobile_tel", mobile);
	}

	public final void setAccountType(String type) {
		setField("account_type", type);
	}

	public final void setCertificate(String certificate) {
		setField("vc_certificate", certificate);
	}

	public final void setRegisterType(String type) {
		setField("register_type", type);
	}

	/**
	 * The password is kept as the given string among the packet's fields.
	 */
	public final void setPassword(String password) {
		setField("password", password);
	}

	public final void setDeviceCode(String code) {
		setField("device_code", code);
	}
}

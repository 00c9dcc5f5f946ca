package com.wellebex.sdk.comm.packet.request.info;

import com.wellebex.fund.request.BaseQueryRequest;

/**
 * Update check of the app (function 215): index of the installed package, channel, device
 * model, version and device id, signed over those values in that order.
 */
public final class AppUpdateRequest extends BaseQueryRequest {

	public AppUpdateRequest() {
		super(215);
	}

	public AppUpdateRequest(byte[] data) {
		super(data);
		setFunctionId(215);
	}

	public final void setIndex(long value) {
		setField("index", String.valueOf(value));
	}

	public final void setChannel(String value) {
		setField("channel", value);
	}

	public final void setModel(String value) {
		setField("model", value);
	}

	public final void setVersion(String value) {
		setField("version", value);
	}

	public final void setDeviceId(String value) {
		setField("device_id", value);
	}

	public final void fillDefaults() {
		setField("platform", "android");
		setField("os_version", android.os.Build.VERSION.RELEASE);
	}

	/** Writes the MD5 of the signed fields, each followed by a '|', as the field sign. */
	public final void sign() {
		StringBuilder text = new StringBuilder();
		for (String key : new String[] { "index", "channel", "model", "version", "device_id" }) {
			String value = getField(key);
			text.append(value == null ? "" : value).append('|');
		}
		try {
			byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			setField("sign", hex.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

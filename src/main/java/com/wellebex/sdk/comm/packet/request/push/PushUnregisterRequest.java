/*
 * Builds the function 731005 request from device token, platform, user id and extra text, each
 * written as a plain field, or parses received bytes and resets the function id.
 */
package com.wellebex.sdk.comm.packet.request.push;

import com.wellebex.protocol.message.push.PushMessageBase;

/**
 * Removes the device from the push list (function 731005), the counterpart of the
 * registration PushDeviceRequest.
 */
public final class PushUnregisterRequest extends PushMessageBase {

	public PushUnregisterRequest() {
		super(731005);
	}

	public PushUnregisterRequest(byte[] data) {
		super(data);
		setFunctionId(731005);
	}

	public final void setDeviceToken(String value) {
		setField("device_token", value);
	}

	/**
	 * The platform value goes under the key push_ctype.
	 */
	public final void setPlatform(String value) {
		setField("push_ctype", value);
	}

	/**
	 * Uses the same push_user_id key as PushStateRequest.setClientId.
	 */
	public final void setUserId(String value) {
		setField("push_user_id", value);
	}

	public final void setExtra(String value) {
		setField("extra", value);
	}
}

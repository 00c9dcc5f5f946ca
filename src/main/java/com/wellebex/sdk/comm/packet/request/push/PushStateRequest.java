/*
 * Builds the function 731003 push request keyed by the client id, or parses received bytes and
 * resets the function id.
 */
package com.wellebex.sdk.comm.packet.request.push;

import com.wellebex.protocol.message.push.PushMessageBase;

/**
 * Push state of one client (function 731003).
 */
public final class PushStateRequest extends PushMessageBase {

	public PushStateRequest() {
		super(731003);
	}

	public PushStateRequest(byte[] data) {
		super(data);
		setFunctionId(731003);
	}

	/**
	 * Written as push_user_id, the same key that PushUnregisterRequest.setUserId uses.
	 */
	public final void setClientId(String value) {
		setField("push_user_id", value);
	}
}

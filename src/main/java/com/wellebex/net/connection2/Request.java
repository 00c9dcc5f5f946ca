package com.wellebex.net.connection2;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * Receives the responses of a session: the response to a request sent with it, or, when
 * registered as a listener, the unsolicited ones. Subclasses override whichever of the three
 * methods they use; each one hands the response on to the next.
 */
public abstract class Request {

	public void dispatch(ResponseMessage response) {
		onResponse(response);
	}

	public void onResponse(ResponseMessage response) {
		onPacketReceived(response);
	}

	public void onPacketReceived(ResponseMessage response) {
	}
}

package com.wellebex.sdk.util;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.comm.impl.packet.Packet;

/**
 * Licence check of a new session: sends the licence request (function 32) with the application's
 * licence data; the session then waits for the server's verdict and connects only when the reply
 * carries return code 0 and error number "0". Nothing here accepts a licence by itself.
 */
public final class LicenseChecker {
	private final SessionImpl session;

	public LicenseChecker(SessionImpl session) {
		this.session = session;
	}

	/**
	 * @return the event id the licence reply will carry
	 */
	public final int sendRequest() {
		ConnectionManager cm = ConnectionManager.getInstance();
		Packet request = new Packet();
		request.setFunctionId(32);
		request.setParam("license", cm.getAccountKey() == null ? "" : cm.getAccountKey());
		request.setParam("device", cm.getDeviceId() == null ? "" : cm.getDeviceId());
		if (cm.getAppId() != null) {
			request.setParam("appid", cm.getAppId());
		}
		session.send(request);
		return request.getEventId();
	}
}

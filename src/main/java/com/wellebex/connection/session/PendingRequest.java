/*
 * Bookkeeping for one sent request awaiting a reply: its event id, the callback to dispatch to,
 * its own timeout (0 means the manager's default), the time it was queued, and whether it was
 * answered; equality and hash follow the request id.
 */
package com.wellebex.connection.session;

import com.wellebex.net.connection2.Request;

/**
 * @class all sent out request will be wrapped with PendingRequest
 *
 */
final class PendingRequest {
	long lastActive;
	int timeout;
	boolean responded;
	Integer requestId;
	Request callback;
	final SessionImpl owner;
	
	public PendingRequest(final SessionImpl argSession) {
		owner = argSession;
		responded = false;
		lastActive = System.currentTimeMillis();
		timeout = 0;
		lastActive = System.currentTimeMillis();
	}
	
	@Override
	public final boolean equals(final Object argRequest) {
		return argRequest.hashCode() == this.requestId.hashCode();
	}
	
	@Override
	public final int hashCode() {
		return this.requestId;
	}
}

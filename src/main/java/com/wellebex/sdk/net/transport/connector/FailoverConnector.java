package com.wellebex.sdk.net.transport.connector;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ServerAddress;

/**
 * Connects to the secure port of the current address, or of the backup address when the session
 * uses backups, over TLS when the address has SSL enabled; the frames are the same as on the other
 * connectors.
 */
public final class FailoverConnector extends SocketConnector {

	public FailoverConnector(SessionImpl config) {
		super(config);
	}

	@Override
	protected int portOf(ServerAddress address) {
		return address.getSslPort() != 0 ? address.getSslPort() : address.getPort();
	}
}

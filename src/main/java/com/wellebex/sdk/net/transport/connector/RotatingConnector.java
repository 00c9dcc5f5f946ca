package com.wellebex.sdk.net.transport.connector;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ServerAddress;

/**
 * Connects to the servers of the list in turn, on their main port; the session moves the current address after each failure.
 */
public final class RotatingConnector extends SocketConnector {

	public RotatingConnector(SessionImpl config) {
		super(config);
	}

	@Override
	protected int portOf(ServerAddress address) {
		return address.getPort();
	}
}

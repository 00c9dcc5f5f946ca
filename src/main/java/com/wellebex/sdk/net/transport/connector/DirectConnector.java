/*
 * Always uses the main port, so TLS is applied in open only when an SSL-enabled address has its
 * SSL port equal to that main port.
 */
package com.wellebex.sdk.net.transport.connector;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ServerAddress;

/**
 * Connects straight to the server's main port.
 */
public final class DirectConnector extends SocketConnector {

	public DirectConnector(SessionImpl config) {
		super(config);
	}

	@Override
	protected int portOf(ServerAddress address) {
		return address.getPort();
	}
}

package com.wellebex.sdk.net.transport.connector;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ServerAddress;

/**
 * Connects through the server's HTTP port (the main port when none is given).
 */
public final class ProxyConnector extends SocketConnector {

	public ProxyConnector(SessionImpl config) {
		super(config);
	}

	@Override
	protected int portOf(ServerAddress address) {
		return address.getHttpPort() != 0 ? address.getHttpPort() : address.getPort();
	}
}

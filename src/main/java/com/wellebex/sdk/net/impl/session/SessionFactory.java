package com.wellebex.sdk.net.impl.session;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.net.connection2.Connector;

import java.util.ArrayList;

/**
 * Creates the sessions of the trade connection; both start with the servers registered in the
 * connection manager.
 */
public final class SessionFactory {

	/** the class of the sessions made: SessionImpl, whose licence check runs on every connect (a test may name its subclass) */
	static Class<? extends SessionImpl> sessionClass = SessionImpl.class;

	private SessionFactory() {
	}

	private static SessionImpl newSession() {
		try {
			return sessionClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static Connector createConnector() {
		SessionImpl session = newSession();
		session.setServers(new ArrayList<ServerAddress>(ConnectionManager.getInstance().getServers()));
		return session;
	}

	/** the session of the secure connection; the caller picks its connector type */
	public static Connector createSslConnector() {
		SessionImpl session = newSession();
		session.useLongTimeout();
		session.setServers(new ArrayList<ServerAddress>(ConnectionManager.getInstance().getServers()));
		return session;
	}
}

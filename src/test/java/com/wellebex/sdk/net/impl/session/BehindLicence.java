package com.wellebex.sdk.net.impl.session;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.net.transport.connector.ConnectParams;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Test support: the app's session, begun behind the licence check by the test's own call. The
 * real licence exchange runs (super.authenticate) and the stand-in refuses it; then the session
 * is left as an accepted exchange would leave it (markSuccess, and the app id a licence server
 * hands out when none is set). SessionFactory makes this class only while a test has said so.
 */
public class BehindLicence extends SessionImpl {
	/** the app id an accepted licence exchange would have set */
	public static final String APP_ID = "behind-licence";
	/** how many real licence exchanges were refused */
	public static final AtomicInteger refused = new AtomicInteger();

	/** from now on the app's sessions (TradeConnection's) are of this class */
	public static void use() {
		SessionFactory.sessionClass = BehindLicence.class;
	}

	/** back to the app's own sessions, whose licence check the stand-in refuses */
	public static void drop() {
		SessionFactory.sessionClass = SessionImpl.class;
	}

	@Override
	public boolean authenticate(ConnectParams in) {
		if (!super.authenticate(in)) {
			refused.incrementAndGet();
		}
		markSuccess();
		if (ConnectionManager.getInstance().getAppId() == null) {
			ConnectionManager.getInstance().setAppId(APP_ID);
		}
		return true;
	}
}

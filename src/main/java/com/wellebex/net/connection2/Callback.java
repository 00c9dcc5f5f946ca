package com.wellebex.net.connection2;

/**
 * Session state callback: a session reports every connect (after authentication) and every
 * failed connect or disconnect through onSessionChanged.
 */
public interface Callback {

	void onLoginResult(Connector connector, boolean loggedIn);

	default void onDisconnect() {
	}

	default void onDisconnected() {
	}

	default void onSessionChanged(Session session, boolean connected) {
		onLoginResult(session, connected);
		if (!connected) {
			onDisconnect();
			onDisconnected();
		}
	}

	/** the session went back to its initial, not yet connected state */
	default void onReset() {
	}
}

/*
 * Relays session events back to PushConnector: a login result wakes the thread blocked in start,
 * and a disconnect is written to a local log file.
 */
package com.wellebex.winner.service;

import com.wellebex.net.connection2.Callback;
import com.wellebex.net.connection2.Connector;
import com.wellebex.winner.crash.LocalStore;

final class PushCallback implements Callback {
	@Override
	public final void onLoginResult(Connector connector, boolean loggedIn) {
		// Written before the flag and notify, so start finds the result once it wakes.
		PushConnector.connected = loggedIn;
		synchronized (PushConnector.lock) {
			PushConnector.callbackReceived = true;
			PushConnector.lock.notify();
		}
	}

	@Override
	public final void onDisconnect() {
		new Throwable().printStackTrace();
		LocalStore.writeLog("log.txt", "disconnect");
	}
}

/*
 * Hands the SSL login result to TradeConnection.connect, which waits on sslLock, and refreshes
 * push subscriptions on success.
 */
package com.wellebex.winner.connection;

import com.wellebex.net.connection2.Callback;
import com.wellebex.net.connection2.Connector;
import com.wellebex.winner.push.PushManager;

final class LoginStateListener implements Callback {

	@Override
	public final void onLoginResult(Connector connector, boolean isSuccess) {
		
		if (isSuccess) {
			PushManager.refreshAll();
		}
		
		// Written before the notify so that the woken connect reads this call's result.
		TradeConnection.sslResult = isSuccess;
		
		synchronized(TradeConnection.sslLock) {
			TradeConnection.sslLock.notify();
			TradeConnection.waitingForResponse = false;
		}
	}

	@Override
	public final void onDisconnected() {
		
	}

}

package com.wellebex.net.connection2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Passes network state changes to its connection: event 1 when a network is up, 0 when none is.
 */
final class ConnectionReceiver extends BroadcastReceiver {
	private final BaseConnection connection;

	ConnectionReceiver(BaseConnection connection) {
		this.connection = connection;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			boolean none = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
			connection.onStateChanged(none ? 0 : 1);
		}
	}
}

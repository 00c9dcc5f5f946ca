/*
 * Reports whether the active network is connected. It asks the Android connectivity service
 * through the context held by the shared connection manager.
 */
package com.wellebex.sdk.core.model.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.net.connection.ConnectionManager;

/**
 * Whether the device has a network connection now.
 */
public final class NetworkState {

	private NetworkState() {
	}

	public static boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) ConnectionManager.getInstance().getContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service or no active network both count as not connected rather
		// than throwing.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}

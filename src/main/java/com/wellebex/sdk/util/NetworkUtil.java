/*
 * Answers two network questions: whether Android reports a connected active network, and how long
 * a TCP connect to each given site takes, reported through the listener.
 */
package com.wellebex.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.sdk.net.api.connection.ProbeResultListener;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态与站点测速
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	/**
	 * 有可用网络时为true；没有上下文时按可用处理
	 */
	public static boolean isNetworkAvailable() {
		Context context = ConnectionManager.getInstance().getContext();
		if (context == null) {
			return true;
		}
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return true;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 对每个站点各开一个线程测连接用时，结果逐个交给listener
	 */
	public static void checkAll(List<ServerAddress> sites, final ProbeResultListener listener) {
		// Iterating a copy keeps later changes to the caller's list away from this loop; each site
		// gets its own thread, so results arrive in completion order, on those threads.
		for (final ServerAddress site : new ArrayList<ServerAddress>(sites)) {
			new Thread("site-probe") {
				@Override
				public void run() {
					long start = System.currentTimeMillis();
					boolean failed = false;
					Socket socket = new Socket();
					try {
						// Elapsed time is measured even on failure, so a site that times out after
						// the 5000 ms default reports about 5000 with failed true.
						socket.connect(new InetSocketAddress(site.getHost(), site.getPort()),
								site.getTimeout() > 0 ? site.getTimeout() : 5000);
					} catch (Exception e) {
						failed = true;
					} finally {
						try {
							socket.close();
						} catch (Exception e) {
						}
					}
					listener.onProbeResult(site, System.currentTimeMillis() - start, failed);
				}
			}.start();
		}
	}
}

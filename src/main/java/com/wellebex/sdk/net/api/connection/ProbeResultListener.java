package com.wellebex.sdk.net.api.connection;

import com.wellebex.net.connection.ServerAddress;

/**
 * 站点测速结果
 */
public interface ProbeResultListener {

	/**
	 * @param latency
	 *            连接用时（毫秒）
	 * @param failed
	 *            连接失败
	 */
	void onProbeResult(ServerAddress address, long latency, boolean failed);
}

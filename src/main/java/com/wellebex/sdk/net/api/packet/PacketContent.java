/*
 * Read-only view of a business packet's function and system numbers, status, extra string fields
 * and encoded body.
 */
package com.wellebex.sdk.net.api.packet;

import java.util.Map;

/**
 * 数据包内容：信封 {@link com.wellebex.sdk.comm.impl.packet.Packet} 所携带的业务包
 */
public interface PacketContent {

	int getFunctionId();

	int getSystemId();

	int getStatus();

	Map<String, String> getExtras();

	/** 编码后的数据部分 */
	byte[] getBody();
}

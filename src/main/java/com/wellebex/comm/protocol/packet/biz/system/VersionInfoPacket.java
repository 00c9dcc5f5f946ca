package com.wellebex.comm.protocol.packet.biz.system;

import com.wellebex.fund.request.BaseQueryRequest;
import com.wellebex.trade.packet.RecordPacket;

/**
 * Reply 204: the version records of the config, read one by one with moveNext.
 */
public final class VersionInfoPacket extends BaseQueryRequest {

	public VersionInfoPacket(byte[] data) {
		super(data);
		setFunctionId(204);
	}

	/** The packet at its current record, whose fields getField reads. */
	public final RecordPacket getCurrentRecord() {
		return this;
	}
}

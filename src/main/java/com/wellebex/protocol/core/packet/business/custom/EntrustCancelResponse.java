package com.wellebex.protocol.core.packet.business.custom;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Reply to a credit (margin) account's entrust cancel: records present mean the cancel was taken.
 */
public final class EntrustCancelResponse extends BizPacket {

	public EntrustCancelResponse(byte[] data) {
		super(data);
	}

	/**
	 * Drops the reply's records once they have been read.
	 */
	public final void clearRecords() {
		records = null;
	}
}

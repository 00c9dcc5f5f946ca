package com.wellebex.sdk.protocol.deal;

import com.wellebex.protocol.Packable;

/**
 * Body of the dynamic bid request after the security key: the first trade wanted and the most
 * trades to send (shorts; 0 and 0 ask for all of them).
 */
public final class DetailListBuilder implements Packable {
	private short start = 0;
	private short count = 0;

	@Override
	public final byte[] toBytes() {
		return new byte[] { (byte) start, (byte) (start >> 8), (byte) count, (byte) (count >> 8) };
	}

	@Override
	public final int getSize() {
		return 4;
	}
}

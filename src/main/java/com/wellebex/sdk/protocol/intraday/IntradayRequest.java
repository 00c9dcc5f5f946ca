package com.wellebex.sdk.protocol.intraday;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

/**
 * Body of the intraday request: the security key (8 bytes) and the timestamp of the last point
 * already held (4 bytes, 0 for the whole day).
 */
public final class IntradayRequest implements Packable {
	private SecurityKey stockInfo;
	private long timestamp;

	public final void setStockInfo(SecurityKey stockInfo) {
		this.stockInfo = stockInfo;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public final byte[] toBytes() {
		byte[] out = new byte[getSize()];
		if (stockInfo != null) {
			System.arraycopy(stockInfo.toBytes(), 0, out, 0, 8);
		}
		System.arraycopy(ByteCodec2.intToBytes((int) timestamp), 0, out, 8, 4);
		return out;
	}

	@Override
	public final int getSize() {
		return 12;
	}
}

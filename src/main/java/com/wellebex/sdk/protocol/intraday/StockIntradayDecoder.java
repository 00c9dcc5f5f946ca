package com.wellebex.sdk.protocol.intraday;

import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Intraday chart reply of a stock: the 16-byte header, the {@link IntradayHeader}, a short with the
 * number of points and a reserved short, then the points ({@link IntradayPoint}).
 */
public final class StockIntradayDecoder extends Packet {
	private final Body body;

	public StockIntradayDecoder(byte[] bytes) {
		super(bytes);
		this.body = new Body(bytes, 16);
	}

	public final Body getBody() {
		return body;
	}

	/** the head and the points */
	public static final class Body {
		private final IntradayHeader header;
		private final List<IntradayPoint> points = new ArrayList<IntradayPoint>();

		Body(byte[] bytes, int offset) {
			header = new IntradayHeader(bytes, offset);
			offset += IntradayHeader.SIZE;
			int count = ByteCodec2.readShort(bytes, offset);
			offset += 4;
			for (int i = 0; i < count && offset + IntradayPoint.SIZE <= bytes.length; i++) {
				points.add(new IntradayPoint(bytes, offset));
				offset += IntradayPoint.SIZE;
			}
		}

		public final IntradayHeader getHeader() {
			return header;
		}

		public final List<IntradayPoint> getPoints() {
			return points;
		}
	}
}

/*
 * Decodes one security's fund-flow entry from a packet buffer: the 8-byte security key, followed
 * by five SeriesMetrics blocks read back to back.
 */
package com.wellebex.market.protocol.fundflow;

import com.wellebex.protocol.SecurityKey;

/**
 * The fund-flow series of one security: its 8-byte key and five periods ({@link SeriesMetrics}).
 */
public class SeriesEntry {
	/**
	 * 8 + 5 * 24 = 128 bytes; SeriesPacket advances by this much per entry.
	 */
	public static final int SIZE = 8 + 5 * SeriesMetrics.SIZE;

	private final SecurityKey security;
	private final SeriesMetrics[] metrics = new SeriesMetrics[5];

	public SeriesEntry(byte[] bytes, int offset) {
		this.security = new SecurityKey(bytes, offset);
		offset += 8;
		// Reads five 24-byte blocks, the first at entry start + 8 and the fifth at + 104; no
		// bounds check here, SeriesPacket only builds an entry when all 128 bytes are present.
		for (int i = 0; i < metrics.length; i++) {
			metrics[i] = new SeriesMetrics(bytes, offset);
			offset += SeriesMetrics.SIZE;
		}
	}

	public final SecurityKey getSecurity() {
		return security;
	}

	public final SeriesMetrics getFirstMetrics() {
		return metrics[0];
	}

	public final SeriesMetrics getSecondMetrics() {
		return metrics[1];
	}

	public final SeriesMetrics getThirdMetrics() {
		return metrics[2];
	}

	public final SeriesMetrics getFourthMetrics() {
		return metrics[3];
	}

	public final SeriesMetrics getFifthMetrics() {
		return metrics[4];
	}
}

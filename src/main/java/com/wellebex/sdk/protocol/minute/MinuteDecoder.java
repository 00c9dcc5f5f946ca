package com.wellebex.sdk.protocol.minute;

/**
 * Minute report reply of a single stock; same layout as {@link TickDecoder}.
 */
public final class MinuteDecoder extends TickDecoder {

	public MinuteDecoder(byte[] bytes) {
		super(bytes);
	}
}

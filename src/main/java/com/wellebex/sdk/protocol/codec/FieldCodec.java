package com.wellebex.sdk.protocol.codec;

/**
 * Maps a security code as the quote server sends it to the code the screens show: the Shanghai
 * composite index travels as "1A0001" (see SecurityKey.toBytes) and is shown as "000001".
 */
public final class FieldCodec {

	private FieldCodec() {
	}

	public static String encode(String code, int market) {
		if (((market & 0xF000) == 4096) && ((market & 0xFF) == 0) && "1A0001".equals(code)) {
			return "000001";
		}
		return code;
	}
}

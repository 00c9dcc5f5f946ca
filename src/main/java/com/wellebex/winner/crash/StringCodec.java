/*
 * Turns strings into Base64 text of their DesCipher encryption and back; decode returns its input
 * unchanged when it is not valid Base64.
 */
package com.wellebex.winner.crash;

import android.util.Base64;

public final class StringCodec {
	public static final StringCodec INSTANCE = new StringCodec();

	public static String encode(String text) {
		byte[] data = DesCipher.encrypt(text.getBytes());
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static String decode(String text) {
		try {
			byte[] data = Base64.decode(text, Base64.DEFAULT);
			text = new String(DesCipher.decrypt(data));
		} catch (IllegalArgumentException e) {
		}

		return text;
	}
}

package com.wellebex.winner.crash;

import android.content.Context;
import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Opens the app's raw resources, and encodes the values the app stores on the device (database,
 * local files, crash reports) so they are not kept as plain text.
 */
public final class ResourceUtils {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	private ResourceUtils() {
	}

	public static InputStream openRaw(Context context, int resId) {
		return context.getResources().openRawResource(resId);
	}

	public static InputStream openRawResource(Context context, int resId) {
		return openRaw(context, resId);
	}

	public static byte[] encode(byte[] data) {
		return Base64.encode(data, Base64.NO_WRAP);
	}

	public static byte[] decode(byte[] data) {
		return Base64.decode(data, Base64.NO_WRAP);
	}

	public static String encode(String value) {
		return new String(encode(value.getBytes(UTF8)), UTF8);
	}

	public static String decode(String value) {
		return new String(decode(value.getBytes(UTF8)), UTF8);
	}

	/** value joined with the key and encoded, as the web pages expect account numbers. */
	public static String process(String value, String key) {
		return encode(key + value);
	}
}

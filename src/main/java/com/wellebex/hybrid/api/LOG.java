/*
 * Static pass-throughs to android.util.Log at debug, info, warning and error level, each with the
 * caller's tag and message.
 */
package com.wellebex.hybrid.api;

import android.util.Log;

/**
 * Log output of the hybrid framework.
 */
public class LOG {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}

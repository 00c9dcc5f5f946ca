package com.wellebex.hybrid.api;

import android.util.Log;

/**
 * Log output of the hybrid framework.
 */
public class LOG {

	public static void d(String tag, String s) {
		Log.d(tag, s);
	}

	public static void i(String tag, String s) {
		Log.i(tag, s);
	}

	public static void w(String tag, String s) {
		Log.w(tag, s);
	}

	public static void e(String tag, String s) {
		Log.e(tag, s);
	}
}

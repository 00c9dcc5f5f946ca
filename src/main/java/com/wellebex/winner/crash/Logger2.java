package com.wellebex.winner.crash;

import android.util.Log;

/**
 * The app's log: debug lines go to logcat under a tag (a class's simple name, or "winner").
 */
public final class Logger2 {

	private static final String TAG = "winner";

	private Logger2() {
	}

	private static String tag(Class<?> c) {
		return c == null ? TAG : c.getSimpleName();
	}

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void log(Class<?> c, String message) {
		Log.d(tag(c), String.valueOf(message));
	}

	public static void logFor(Class<?> c, String message) {
		log(c, message);
	}

	public static void debug(String message) {
		log(message);
	}

	public static void debug(String tag, String message) {
		log(tag, message);
	}

	public static void debug(Class<?> c, String message) {
		log(c, message);
	}

	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	/** A page opened through the menu, by its class and route. */
	public static void trackPageView(Class<?> c, String route) {
		log(c, "page " + route);
	}
}

package com.d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the security SDK's signature-library updater (the SDK and its update server can't
 * be had): the library is the one shipped with the app; an update check reports its version (kept
 * in the app's preferences, "1.0" until one is recorded) and never finds a newer one.
 */
public final class s {

	private static final String PREFS = "safe_signature";

	private s() {
	}

	/** Checks for a newer signature library and tells the listener what it found. */
	public static void a(Context context, q listener) {
		if (listener == null) {
			return;
		}
		if (context == null) {
			listener.a(ad.ERR_UNKNOWN);
			return;
		}
		SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		listener.a(new r(preferences.getString("version", "1.0")));
	}
}

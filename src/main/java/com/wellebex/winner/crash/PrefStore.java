/*
 * Holds a single instance over the private preferences file "winner_config", opened with the
 * application context when there is one. Values are strings. put and clear use commit, which
 * writes synchronously before returning.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The config values kept in the app's preferences (store type 1 of ConfigManager).
 */
public final class PrefStore {

	private static PrefStore instance;

	private final SharedPreferences prefs;

	private PrefStore(Context context) {
		prefs = context.getSharedPreferences("winner_config", Context.MODE_PRIVATE);
	}

	public static synchronized PrefStore getInstance(Context context) {
		if (instance == null) {
			instance = new PrefStore(context.getApplicationContext() == null ? context : context.getApplicationContext());
		}
		return instance;
	}

	public final Map<String, ?> getAll() {
		return prefs.getAll();
	}

	public final String get(String key) {
		return prefs.getString(key, null);
	}

	public final void put(String key, String value) {
		// A null value passed to putString removes the key.
		prefs.edit().putString(key, value).commit();
	}

	public final void clear() {
		prefs.edit().clear().commit();
	}
}

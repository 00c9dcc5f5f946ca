package com.wellebex.winner.crash;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * After a new config is stored, the function modules are read again from the database.
 */
public final class ConfigChangeNotifier {

	private ConfigChangeNotifier() {
	}

	public static void onConfigUpdated(Context context) {
		WinnerApplication app = WinnerApplication.getInstance();
		if (app != null && app.getDataStore() != null) {
			app.getDataStore().load();
		}
	}
}

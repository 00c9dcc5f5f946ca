package com.wellebex.winner.config;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.PrefStore;

/**
 * The app's station: which products it serves ("stock", "future" or both, config key app_type)
 * and the preferences store of values the web pages keep (tokens).
 */
public final class AppConfig {

	private final Context context;

	private String stationType = "stock";

	public AppConfig(Context context) {
		this.context = context;
	}

	public final void init() {
		reload();
	}

	/** Reads the station type again from the config, once the config is there. */
	public final void reload() {
		WinnerApplication app = WinnerApplication.getInstance();
		String type = app == null || app.getConfigStore() == null ? null : app.getConfigStore().getValue("app_type");
		if (type != null && type.length() > 0) {
			stationType = type;
		}
	}

	public final String getStationType() {
		return stationType;
	}

	public final PrefStore getStore() {
		return PrefStore.getInstance(context);
	}
}

package com.wellebex.winner.config;

import com.wellebex.winner.crash.AccountDbHelper;

/**
 * Stores the site list version (group 4 "version" record) after the site values of a config reply.
 */
final class VersionSiteTask implements Runnable {

	final ConfigManager manager;
	final AccountDbHelper db;
	final String version;

	VersionSiteTask(ConfigManager manager, AccountDbHelper db, String version) {
		this.manager = manager;
		this.db = db;
		this.version = version;
	}

	@Override
	public final void run() {
		ConfigManager.saveRecord(db, "version", version, 4, "", "", "0");
	}
}

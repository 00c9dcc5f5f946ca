package com.wellebex.winner.config;

import com.wellebex.winner.crash.AccountDbHelper;

/**
 * Stores the config version (group 3 "version" record) once every other value of a config reply
 * is saved, so a reply cut short is asked for again.
 */
final class VersionTask implements Runnable {

	final ConfigManager manager;
	final AccountDbHelper db;
	final String version;

	VersionTask(ConfigManager manager, AccountDbHelper db, String version) {
		this.manager = manager;
		this.db = db;
		this.version = version;
	}

	@Override
	public final void run() {
		ConfigManager.saveRecord(db, "version", version, 3, "", "", "0");
	}
}

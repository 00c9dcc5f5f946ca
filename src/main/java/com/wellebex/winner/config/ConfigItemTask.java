/*
 * Runnable that, when run, writes one function record keyed "version" into the given database
 * through ConfigManager.saveRecord, carrying the show name, group, type, market type and enable
 * flag fixed at construction.
 */
package com.wellebex.winner.config;

import com.wellebex.winner.crash.AccountDbHelper;

/**
 * Stores a "version" function record of group 3 after the rest of a config reply.
 */
final class ConfigItemTask implements Runnable {

	final ConfigManager manager;
	final AccountDbHelper db;
	final String showName;
	final int group;
	final String type;
	final String marketType;
	final String enable;

	ConfigItemTask(ConfigManager manager, AccountDbHelper db, String showName, int group, String type,
			String marketType, String enable) {
		this.manager = manager;
		this.db = db;
		this.showName = showName;
		this.group = group;
		this.type = type;
		this.marketType = marketType;
		this.enable = enable;
	}

	@Override
	public final void run() {
		// Only the key is fixed here; group and the other fields pass through exactly as the
		// constructor received them.
		ConfigManager.saveRecord(db, "version", showName, group, type, marketType, enable);
	}
}

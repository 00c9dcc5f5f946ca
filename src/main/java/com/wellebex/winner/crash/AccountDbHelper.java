/*
 * Keeps one process-wide instance that lazily opens a writable SQLite database through
 * AppDatabaseHelper and serves two tables. Every accessor goes through getDatabase, which opens
 * the database again if it was closed. All key-value writes end in saveValue, and reads and
 * deletes Base64-encode the key the same way so the stored form matches. Rows of functions are
 * matched on id, group and type together.
 */
package com.wellebex.winner.crash;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's local database (AppDatabaseHelper): the key-value table tbkeyvalue, whose keys and values
 * are stored encoded and read back through DelegatingCursor, and the functions table of config records
 * keyed by id, group and type.
 */
public final class AccountDbHelper {

	private static AccountDbHelper instance;

	private final AppDatabaseHelper helper;

	private SQLiteDatabase database;

	private AccountDbHelper(Context context) {
		// The application context, when present, is used because the static instance outlives any
		// activity passed in.
		helper = new AppDatabaseHelper(context.getApplicationContext() == null ? context : context.getApplicationContext());
	}

	public static synchronized AccountDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new AccountDbHelper(context);
		}
		return instance;
	}

	/**
	 * Synchronized so that two threads cannot both see a closed database and open it twice; it
	 * returns this so that getDatabase can chain off it.
	 */
	public final synchronized AccountDbHelper open() {
		if (database == null || !database.isOpen()) {
			database = helper.getWritableDatabase();
		}
		return this;
	}

	public final SQLiteDatabase getDatabase() {
		return open().database;
	}

	// ---- tbkeyvalue ----

	public final Cursor queryAll() {
		return new DelegatingCursor(getDatabase().query("tbkeyvalue", new String[] { "key", "value" }, null, null, null,
				null, null));
	}

	public final String getValue(String key) {
		Cursor cursor = new DelegatingCursor(getDatabase().query("tbkeyvalue", new String[] { "value" }, "key=?",
				new String[] { ResourceUtils.encode(key) }, null, null, null));
		try {
			// With no matching row it returns null; with several, only the first is read.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public final String get(String key) {
		return getValue(key);
	}

	public final String findSimple(String key) {
		return getValue(key);
	}

	public final void saveValue(String key, String value, String other) {
		ContentValues values = new ContentValues();
		values.put("key", ResourceUtils.encode(key));
		// A null value is stored as SQL NULL, because encode would fail on null; the key has no
		// such check, so it must not be null.
		values.put("value", value == null ? null : ResourceUtils.encode(value));
		values.put("other", other);
		// Any existing row that conflicts with the new one is replaced, so a repeated key
		// overwrites instead of failing.
		getDatabase().insertWithOnConflict("tbkeyvalue", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public final void insert(String key, String value, String other) {
		saveValue(key, value, other);
	}

	public final void update(String key, String value, String other) {
		saveValue(key, value, other);
	}

	public final void updateValue(String key, String value) {
		saveValue(key, value, null);
	}

	public final void putValue(String key, String value) {
		saveValue(key, value, null);
	}

	public final void put(String key, String value) {
		saveValue(key, value, null);
	}

	public final void removeValue(String key) {
		// The key is encoded first so it matches the stored form, e.g. "a" is looked up as "YQ==".
		getDatabase().delete("tbkeyvalue", "key=?", new String[] { ResourceUtils.encode(key) });
	}

	public final void remove(String key) {
		removeValue(key);
	}

	/** Files written by the app are listed under "file_" and their name, to be cleared with the rest. */
	public final void recordFile(String fileName) {
		saveValue("file_" + fileName, fileName, "file");
	}

	public final void clearAll() {
		// Both tables are emptied, including the "file_" rows that recordFile listed.
		getDatabase().delete("tbkeyvalue", null, null);
		getDatabase().delete("functions", null, null);
	}

	// ---- functions ----

	public final String findRecord(String id, int group, String type) {
		Cursor cursor = getDatabase().query("functions", new String[] { "f_name" }, "f_id=? AND f_group=? AND f_type=?",
				new String[] { id, String.valueOf(group), type }, null, null, null);
		try {
			// String.valueOf turns a NULL f_name into the text "null", not into null.
			return cursor.moveToFirst() ? String.valueOf(cursor.getString(0)) : null;
		} finally {
			cursor.close();
		}
	}

	private static ContentValues record(String id, int group, String name, String type, String market, String enable) {
		ContentValues values = new ContentValues();
		values.put("f_id", id);
		values.put("f_group", group);
		values.put("f_name", name);
		values.put("f_type", type);
		values.put("f_market", market);
		values.put("f_enable", enable);
		return values;
	}

	public final void insertRecord(String id, int group, String name, String type, String market, String enable) {
		getDatabase().insert("functions", null, record(id, group, name, type, market, enable));
	}

	public final void insert(String id, int group, String name, String type, String market, String enable) {
		insertRecord(id, group, name, type, market, enable);
	}

	public final void updateRecord(String id, int group, String name, String type, String market, String enable) {
		// Only rows matching all three keys change; if none match, nothing is inserted.
		getDatabase().update("functions", record(id, group, name, type, market, enable),
				"f_id=? AND f_group=? AND f_type=?", new String[] { id, String.valueOf(group), type });
	}

	public final void update(String id, int group, String name, String type, String market, String enable) {
		updateRecord(id, group, name, type, market, enable);
	}

	/** The value of the "version" record of a group: 3 holds the config version, 4 the site version. */
	public final String getSetting(int group) {
		Cursor cursor = getDatabase().query("functions", new String[] { "f_name" }, "f_id=? AND f_group=?",
				new String[] { "version", String.valueOf(group) }, null, null, null);
		try {
			// It returns "0" when the group has no version row or its name is NULL, so a caller
			// comparing versions always gets a value.
			return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "0";
		} finally {
			cursor.close();
		}
	}
}

/*
 * Opens the app's SQLite database and creates a key/value table and a function table on first use.
 * An upgrade only runs the same IF NOT EXISTS statements again.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
	public AppDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS tbkeyvalue (key TEXT PRIMARY KEY,value TEXT,other TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS functions (f_id TEXT,f_group NUMERIC,f_name TEXT,f_type TEXT,f_market TEXT,f_enable TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Both CREATE statements use IF NOT EXISTS, so an upgrade keeps existing tables and rows
		// unchanged.
		onCreate(db);
	}

	protected static final String DATABASE_NAME = "db_xnzq";
	protected static final int DATABASE_VERSION = 2;
}

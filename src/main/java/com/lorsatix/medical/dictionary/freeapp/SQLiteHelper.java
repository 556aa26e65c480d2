/*
 * Gives the bookmark store a SQLite schema of one table, whose rows pair an auto-numbered id with
 * an entry number kept as text.
 */
package com.lorsatix.medical.dictionary.freeapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the bookmark database and creates its one table, as DBConstents names them.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call the empty onUpgrade, which leaves an existing table
	 * unchanged.
	 */
	private static final int DATABASE_VERSION = 1;

	public SQLiteHelper(Context context) {
		super(context, DBConstents.DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + DBConstents.TABLE + " (" + DBConstents.ROW_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + DBConstents.DISEASE_NO + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

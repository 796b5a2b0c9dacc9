/*
 * Creates GaskMobile.db at schema version 1 with a single table, tbl_gask_game_info, whose id,
 * name, service and sort_num columns match what GameInfoDao writes. An upgrade drops that table
 * and recreates it, discarding its rows.
 */
package com.mirovik.sdaccountkey.common.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * gask数据库的操作管理类
 */
public class GaskDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = GaskDatabaseHelper.class.getSimpleName();

	public GaskDatabaseHelper(Context context) {
		super(context, "GaskMobile.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE tbl_gask_game_info (id TEXT PRIMARY KEY  , name TEXT  , service INTEGER , sort_num INTEGER);");
		} catch (Exception e) {
			Log.e(TAG, "Create DataBase error: ", e);
		}
		Log.d(TAG, "log database created.");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			db.execSQL("DROP TABLE IF EXISTS tbl_gask_game_info;");
		} catch (Exception e) {
			Log.e(TAG, "Create DataBase error: ", e);
		}
		// Recreating after the drop puts the table back; a failed create is only logged, so the
		// database can still open without the table.
		onCreate(db);
		Log.d(TAG, "gask database upgraded.");
	}
}

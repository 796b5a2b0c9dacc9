/*
 * Creates log.db at schema version 2 holding tbl_log, with an autoincrement id, tag, time, content
 * and an integer try_upload_times column. Raising the version passed to super makes
 * SQLiteOpenHelper call onUpgrade, which drops tbl_log and rebuilds it empty.
 */
package com.mirovik.sdaccountkey.common.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LogDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = LogDatabaseHelper.class.getSimpleName();

	public LogDatabaseHelper(Context context) {
		super(context, "log.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(TAG, "log database onCreate");
		try {
			db.execSQL("CREATE TABLE tbl_log (id INTEGER PRIMARY KEY autoincrement , log_tag TEXT , log_time TEXT , log_content TEXT , try_upload_times INTEGER);");
		} catch (Exception e) {
			Log.e(TAG, "Create DataBase error: ", e);
		}
		Log.d(TAG, "log database created.");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(TAG, "log database upgraded.");
		try {
			db.execSQL("DROP TABLE IF EXISTS tbl_log;");
		} catch (Exception e) {
			Log.e(TAG, "drop DataBase error: ", e);
		}
		// Called directly because SQLiteOpenHelper does not run onCreate after an upgrade.
		onCreate(db);
		Log.d(TAG, "log database upgraded.");
	}
}

package com.mirovik.sdaccountkey.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.model.LogEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stored logs in tbl_log of the log database (AkApplication.getDataStore()). log_tag holds the log
 * type, try_upload_times counts failed uploads.
 */
public class LogStorage {

	private static final String TAG = LogStorage.class.getSimpleName();

	public static void save(String type, String content) {
		SQLiteDatabase logDB = null;
		try {
			logDB = AkApplication.getDataStore().getWritableDatabase();
			String sql = "INSERT INTO tbl_log (log_tag, log_time, log_content, try_upload_times) VALUES (?, ?, ?, 0)";
			logDB.execSQL(sql, new Object[] { type, String.valueOf(System.currentTimeMillis()), content });
		} catch (Exception e) {
			Log.e(TAG, TAG + " 保存日志发生异常：", e);
		} finally {
			if (logDB != null)
				logDB.close();
		}
	}

	/**
	 * Up to limit logs of the type whose id is above startId, in id order.
	 */
	public static List<LogEntry> query(String type, long startId, int limit) {
		List<LogEntry> retList = new ArrayList<LogEntry>(0);
		Cursor cursor = null;
		SQLiteDatabase logDB = null;
		try {
			logDB = AkApplication.getDataStore().getReadableDatabase();
			String sql = "SELECT id, log_content FROM tbl_log WHERE log_tag = ? AND id > ? ORDER BY id ASC LIMIT ?";
			cursor = logDB.rawQuery(sql, new String[] { type, String.valueOf(startId), String.valueOf(limit) });
			while (cursor.moveToNext()) {
				retList.add(new LogEntry(cursor.getLong(0), cursor.getString(1)));
			}
		} catch (Exception e) {
			Log.e(TAG, TAG + " 读取日志发生异常：", e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (logDB != null)
				logDB.close();
		}
		return retList;
	}

	public static void remove(long id) {
		execute("DELETE FROM tbl_log WHERE id = ?", id);
	}

	public static void markFailed(long id) {
		execute("UPDATE tbl_log SET try_upload_times = try_upload_times + 1 WHERE id = ?", id);
	}

	public static Set<String> getTypes() {
		Set<String> types = new HashSet<String>();
		Cursor cursor = null;
		SQLiteDatabase logDB = null;
		try {
			logDB = AkApplication.getDataStore().getReadableDatabase();
			cursor = logDB.rawQuery("SELECT DISTINCT log_tag FROM tbl_log", new String[] {});
			while (cursor.moveToNext()) {
				types.add(cursor.getString(0));
			}
		} catch (Exception e) {
			Log.e(TAG, TAG + " 读取日志类型发生异常：", e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (logDB != null)
				logDB.close();
		}
		return types;
	}

	private static void execute(String sql, long id) {
		SQLiteDatabase logDB = null;
		try {
			logDB = AkApplication.getDataStore().getWritableDatabase();
			logDB.execSQL(sql, new Object[] { id });
		} catch (Exception e) {
			Log.e(TAG, TAG + " 更新日志发生异常：", e);
		} finally {
			if (logDB != null)
				logDB.close();
		}
	}
}

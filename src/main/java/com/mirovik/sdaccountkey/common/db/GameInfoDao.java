/*
 * Reads and writes ContactInfo rows in tbl_gask_game_info through the database from
 * AkApplication.getCacheManager(). saveAll numbers records in list order into sort_num, and getAll
 * reads them back ordered by that column. Each public method opens its own handle and closes it in
 * finally. Errors are logged, not thrown, so callers get an empty or partial result instead of an
 * exception.
 */
package com.mirovik.sdaccountkey.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.model.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public class GameInfoDao {

	private static final String TAG = GameInfoDao.class.getSimpleName();

	/**
	 * Each column is read in its own try, so a missing or unreadable column leaves only that field
	 * unset, because its exception is swallowed.
	 */
	private static ContactInfo parseGameInfo(Cursor cursor) {
		ContactInfo record = new ContactInfo();
		try {
			String sn = cursor.getString(cursor.getColumnIndex("id"));
			record.setId(sn);
		} catch (Exception e) {
		}
		try {
			String signature = cursor.getString(cursor.getColumnIndex("name"));
			record.setName(signature);
		} catch (Exception e) {
		}

		try {
			int service = cursor.getInt(cursor.getColumnIndex("service"));
			record.setService(service);
		} catch (Exception e) {
		}
		return record;
	}

	public static List getAll() {
		Log.i(TAG, TAG + " 获取所有记录");
		List retList = new ArrayList(0);
		Cursor cursor = null;
		SQLiteDatabase cacheDB = null;
		try {
			cacheDB = AkApplication.getCacheManager().getReadableDatabase();
			String sql = "SELECT * FROM tbl_gask_game_info ORDER BY sort_num ASC ";
			cursor = cacheDB.rawQuery(sql, new String[] {});
			while (cursor.moveToNext()) {
				ContactInfo record = parseGameInfo(cursor);
				if (record == null)
					continue;
				Log.i(TAG, TAG + " record-- id[" + record.getId() + "], name[" + record.getName() + "], service["
						+ record.getService() + "] ");
				retList.add(record);
			}
			Log.i(TAG, TAG + " sql：" + sql);
		} catch (Exception e) {
			Log.e(TAG, TAG + " 获取所有记录发生异常：", e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (cacheDB != null)
				cacheDB.close();
		}
		return retList;
	}

	public static void saveAll(List list) {
		if (list == null)
			return;
		SQLiteDatabase cacheDB = null;
		try {
			cacheDB = AkApplication.getCacheManager().getWritableDatabase();
			// Counts only non-null records, so for [a, null, b] a gets sort_num 1 and b gets 2
			// with no gap.
			int sortNum = 0;
			for (Object obj : list) {
				ContactInfo record = (ContactInfo) obj;
				if (record == null)
					continue;
				sortNum++;
				Log.i(TAG, TAG + " 准备保存记录: name[" + record.getName() + "], service[" + record.getService() + "]");

				String sql = "INSERT INTO tbl_gask_game_info (id, name, service, sort_num)  VALUES  (?, ?, ?, ?) ";
				// An id already in the table breaks the primary key; the exception ends the loop,
				// keeping earlier inserts and skipping the rest, since no transaction wraps them.
				cacheDB.execSQL(sql, new Object[] { record.getId(), record.getName(), record.getService(), sortNum });
				Log.i(TAG, TAG + " sql：" + sql);
				Log.i(TAG, TAG + " 保存记录: name[" + record.getName() + "], service[" + record.getService() + "] 成功");
			}
		} catch (Exception e) {
			Log.e(TAG, TAG + " 保存记录发生异常：", e);
		} finally {
			if (cacheDB != null)
				cacheDB.close();
		}

	}

	public static void deleteAll() {
		Log.i(TAG, TAG + " 删除记录");
		SQLiteDatabase cacheDB = null;
		try {
			cacheDB = AkApplication.getCacheManager().getWritableDatabase();
			String sql = "DELETE FROM tbl_gask_game_info";
			cacheDB.execSQL(sql, new Object[] {});
			Log.i(TAG, TAG + " sql：" + sql);
			Log.i(TAG, TAG + " 删除记录成功");
		} catch (Exception e) {
			Log.e(TAG, TAG + " 删除记录发生异常：", e);
		} finally {
			if (cacheDB != null)
				cacheDB.close();
		}
	}
}

package com.quararex.woa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the sms_intercept_device table in the database at AppUtils.getDatabasePath.
 * Each call opens and closes its own connection.
 */
public class InterceptDeviceStore {

	/**
	 * Returns rows ordered by id. On any error, including a missing table, it returns the rows
	 * read so far, possibly empty, never null.
	 */
	public static List getInterceptDevices(Context context) {
		Logger.debug("SmsInterceptDeviceUtil", "获取所有拦截短信的设备信息");
		List interceptDeviceList = new ArrayList(0);
		String dbPath = AppUtils.getDatabasePath(context);
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
			String sql = "SELECT * FROM sms_intercept_device ORDER BY ID ";
			cursor = db.rawQuery(sql, new String[0]);
			while (cursor.moveToNext()) {
				int id = cursor.getInt(cursor.getColumnIndex("id"));
				String device = cursor.getString(cursor.getColumnIndex("device"));
				String osVersion = cursor.getString(cursor.getColumnIndex("osVersion"));
				InterceptDevice interceptDevice = new InterceptDevice(Integer.valueOf(id), device, osVersion);
				interceptDeviceList.add(interceptDevice);
			}
			Logger.debug("SmsInterceptDeviceUtil", "sql：" + sql);
			Logger.debug("SmsInterceptDeviceUtil", "获取所有拦截短信的设备信息成功, 列表: " + interceptDeviceList);
		} catch (Exception e) {
			Logger.error("SmsInterceptDeviceUtil", "获取所有拦截短信的设备信息发生异常：", e);
		} finally {
			if (cursor != null)
				cursor.close();
			if (db != null)
				db.close();
		}
		return interceptDeviceList;
	}

	public static void saveInterceptDevice(Context context, InterceptDevice interceptDevice) {
		Logger.debug("SmsInterceptDeviceUtil", "保存拦截短信的设备信息: " + interceptDevice);
		String filePath = AppUtils.getDatabasePath(context);
		// Entries with an empty device or osVersion are not stored. A duplicate is inserted again
		// as a new row.
		if (!StringUtils.isEmpty(interceptDevice.getDevice()) && !StringUtils.isEmpty(interceptDevice.getOsVersion())) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = SQLiteDatabase.openOrCreateDatabase(filePath, null);
				// the query fails when the table does not exist yet
				try {
					cursor = db.rawQuery("SELECT * FROM sms_intercept_device", null);
				}
				catch (Exception e) {
					try {
						String sql = "CREATE TABLE sms_intercept_device (id INTEGER PRIMARY KEY autoincrement, device TEXT, osVersion TEXT)";
						db.execSQL(sql);
						Logger.debug("SmsInterceptDeviceUtil", "sql：" + sql);
					} catch (Exception ex) {
						// If the table cannot be created, the insert is abandoned. finally still
						// closes the database.
						Logger.error("SmsInterceptDeviceUtil", "创建表 sms_intercept_device 发生异常", e);
						return;
					}
				}
				String sql = "INSERT INTO sms_intercept_device (device, osVersion) VALUES(?, ?)";
				db.execSQL(sql, new Object[] { interceptDevice.getDevice(), interceptDevice.getOsVersion() });
				Logger.debug("SmsInterceptDeviceUtil", "sql：" + sql);
				Logger.debug("SmsInterceptDeviceUtil", "保存拦截短信的设备信息: " + interceptDevice + " 成功");
			} catch (Exception e) {
				Logger.error("SmsInterceptDeviceUtil", "保存拦截短信的设备信息发生异常：", e);
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
		}
	}

	/**
	 * A missing table counts as nothing to delete. The early return still closes the database
	 * through finally.
	 */
	public static void clearInterceptDevices(Context context) {
		SQLiteDatabase db = null;
		String dbPath = AppUtils.getDatabasePath(context);
		Logger.debug("SmsInterceptDeviceUtil", "删除所有拦截短信的设备信息");
		try {
			db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
			// nothing to delete when the table does not exist
			try {
				db.rawQuery("SELECT * FROM sms_intercept_device", null);
			} catch (Exception e) {
				return;
			}
			String sql = "DELETE FROM sms_intercept_device";
			db.execSQL(sql);
			Logger.debug("SmsInterceptDeviceUtil", "sql：" + sql);
			Logger.debug("SmsInterceptDeviceUtil", "删除所有拦截短信的设备信息 成功");
		} catch (Exception e) {
			Logger.error("SmsInterceptDeviceUtil", "删除所有拦截短信的设备信息发生异常：", e);
		} finally {
			if (db != null)
				db.close();
		}
	}
}

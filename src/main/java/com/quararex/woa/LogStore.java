package com.quararex.woa;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Analytics entries waiting for upload, in table sdo_log of the SDK's database. Each call opens
 * and closes its own connection.
 */
class LogStore {

    static final String VERSION = "1";

    private static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(AppUtils.getDatabasePath(context), null);
        db.execSQL("CREATE TABLE IF NOT EXISTS sdo_log (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " content TEXT, version TEXT, failed INTEGER DEFAULT 0)");
        return db;
    }

    static synchronized void save(Context context, String content) {
        SQLiteDatabase db = open(context);
        try {
            db.execSQL("INSERT INTO sdo_log (content, version) VALUES (?, ?)", new Object[] { content, VERSION });
        } finally {
            db.close();
        }
    }

    static synchronized List<LogRecord> loadAll(Context context) {
        List<LogRecord> records = new ArrayList<LogRecord>();
        SQLiteDatabase db = open(context);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT id, content, version FROM sdo_log ORDER BY id", null);
            while (cursor.moveToNext()) {
                records.add(new LogRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        return records;
    }

    static synchronized void delete(Context context, int id) {
        SQLiteDatabase db = open(context);
        try {
            db.execSQL("DELETE FROM sdo_log WHERE id = ?", new Object[] { Integer.valueOf(id) });
        } finally {
            db.close();
        }
    }

    /**
     * Counts a failed upload of the entry; it stays stored.
     */
    static synchronized void markFailed(Context context, Integer id) {
        SQLiteDatabase db = open(context);
        try {
            db.execSQL("UPDATE sdo_log SET failed = failed + 1 WHERE id = ?", new Object[] { id });
        } finally {
            db.close();
        }
    }
}

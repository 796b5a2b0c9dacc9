/*
 * Stores one log record through LogStorage on an AsyncTask background thread, then calls the
 * onLogWritten hook on the main thread with the result of writeLog, which is always null.
 */
package com.mirovik.sdaccountkey.logupload;

import android.os.AsyncTask;

import com.mirovik.sdaccountkey.common.db.LogStorage;

/**
 * <p>
 * 一个AsyncTask,用于异步保存日志内容
 */
public class SaveLogTask extends AsyncTask {

	private String type;
	private String content;

	public SaveLogTask(String type, String content) {
		super();
		this.type = type;
		this.content = content;
	}

	protected String writeLog(String... data) {
		LogStorage.save(type, content);
		return null;
	}

	protected void onLogWritten(String res) {

	}

	@Override
	protected Object doInBackground(Object[] data) {
		return writeLog();
	}

	@Override
	protected void onPostExecute(Object result) {
		onLogWritten((String) result);
	}
}

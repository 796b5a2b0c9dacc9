/*
 * Crash handler that init installs as the default uncaught-exception handler, after storing the
 * context and the handler that was there before. For each uncaught throwable it logs the error,
 * starts a toast when any link in the cause chain is an OutOfMemoryError, saves the formatted
 * trace through SaveLogTask under code "900", and then passes the throwable on to the earlier
 * handler.
 */
package com.mirovik.sdaccountkey;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mirovik.sdaccountkey.logupload.LogFormatter;
import com.mirovik.sdaccountkey.logupload.SaveLogTask;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = CrashHandler.class.getSimpleName();
	Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private static CrashHandler instance;

	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	private boolean handleException(Throwable th) {
		if(th!=null){
			Log.e(TAG, "crash info: ", th);
			if (isOutOfMemory(th)) {
				new OomToastThread(this).start();
			}
			reportException(th);
		}
		return true;
	}

	/**
	 * Only the exact class name matches, so subclasses of OutOfMemoryError are not counted; the
	 * cause chain is followed recursively until a match or a null cause.
	 */
	private static boolean isOutOfMemory(Throwable e) {
        Log.d(TAG, "getName:" + e.getClass().getName());
		if ("java.lang.OutOfMemoryError".equals(e.getClass().getName())) {
			return true;
		}
		Throwable cause = e.getCause();
		if (cause != null) {
			return isOutOfMemory(cause);
		} else {
			return false;
		}
	}
	
	public void init(Context context) {
		this.context = context;
		// The previous handler is read before it is replaced so that uncaughtException can chain
		// to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable th) {
		handleException(th);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, th);
		}
	}

	private String reportException(Throwable th) {
		th.printStackTrace();
		SaveLogTask logTask = new SaveLogTask("900",
				LogFormatter.formatHeaderWithTrace(th));
		// waits for the save, on the pool rather than behind queued tasks: the default handler that
		// runs next ends the process
		try {
			logTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}

/*
 * Shows a long out-of-memory toast from its own thread, preparing and looping a Looper because
 * Toast needs one on the calling thread.
 */
package com.mirovik.sdaccountkey;

import android.os.Looper;
import android.widget.Toast;

class OomToastThread extends Thread {

	final CrashHandler handler;

	OomToastThread(CrashHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		Looper.prepare();
        Toast.makeText(handler.context, "内存不足，请关闭一些占内存的程序后重试。",
				Toast.LENGTH_LONG).show();
		Looper.loop();
	}
}

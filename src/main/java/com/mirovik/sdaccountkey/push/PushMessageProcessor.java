package com.mirovik.sdaccountkey.push;

import android.os.Looper;
import android.util.Log;

import com.mirovik.sdaccountkey.push.model.Packet;

/**
 * 处理推送过来的消息.
 * 
 */
final class PushMessageProcessor implements Runnable {

	@Override
	public void run() {
		// Prepares a Looper so code run on this thread that needs one does not fail.
		Looper.prepare();
		Log.d(PushClient.TAG, "processPushmsgThread start:");
		while (true) {
			try {
				synchronized (PushClient.pushMessages) {
					// Woken by onMessageReceived, it drains the queue in order; i-- keeps the
					// index on the next element after each removal. Exceptions are logged so
					// the loop keeps running.
					while (PushClient.pushMessages.size() == 0) {
						PushClient.pushMessages.wait();
					}
					Log.d(PushClient.TAG, "processPushmsgThread wait messge :");

					for (int i = 0; i < PushClient.pushMessages.size(); i++) {
						Packet receivePacket = (Packet) PushClient.pushMessages.get(i);
						PushClient.pushMessages.remove(i);
						i--;
						PushClient.dispatchResponse(receivePacket);
					}
					PushClient.pushMessages.notifyAll();
				}
			} catch (Exception e) {
				Log.e(PushClient.TAG, "processPushmsgThread error", e);
			}
		}
	}
}

/*
 * Runnable that runs one PushClient keep-alive exchange on whichever thread starts it.
 */
package com.mirovik.sdaccountkey.push;

final class KeepAliveTask implements Runnable {
	public void run() {
		PushClient.keepAlive();
	}
}

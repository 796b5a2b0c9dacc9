/*
 * Writes one byte array to the connection's output stream and flushes it, taking the stream from
 * the socket on first use and copying socketKey into socketFlag at that moment. Any exception is
 * logged and the data is dropped; with neither stream nor socket, nothing is sent.
 */
package com.mirovik.sdaccountkey.push;

import android.util.Log;

class SendTask implements Runnable {
    final PushConnection client;
    final byte[] data;

    SendTask(PushConnection client, byte[] data) {
        this.client = client;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            if (client.outputStream == null && client.socket != null) {
                client.socketFlag = client.socketKey;
                client.outputStream = client.socket.getOutputStream();
            }
            if (client.outputStream != null) {
                client.outputStream.write(data);
                client.outputStream.flush();
                Log.d(client.tag, "send data:" + PushConnection.bytesToHex(data, 0, data.length));
            }
        } catch (Exception e) {
            Log.e(client.tag, "send data failed", e);
        }
    }
}

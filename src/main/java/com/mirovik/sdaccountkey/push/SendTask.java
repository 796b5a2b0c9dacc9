package com.mirovik.sdaccountkey.push;

import android.util.Log;

class SendTask implements Runnable {
    final PushClient2 client;
    final byte[] data;

    SendTask(PushClient2 client, byte[] data) {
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
                Log.d(client.tag, "send data:" + PushClient2.bytesToHex(data, 0, data.length));
            }
        } catch (Exception e) {
            Log.e(client.tag, "send data failed", e);
        }
    }
}

/*
 * Runs a receive loop on a push connection until its stopped flag is set, reading socket bytes
 * into a 4096-byte buffer, splitting them into length-prefixed messages and passing each whole
 * message to the connection's dispatchMessage. Bytes of an unfinished message are moved to the
 * front of the buffer and kept until later reads complete it. A missing socket or stream, end of
 * stream, I/O error or bad length leads to client.reconnect(). After the loop ends, the socket's
 * streams and the socket itself are closed.
 */
package com.mirovik.sdaccountkey.push;

import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.util.codec.ByteCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

class ListenTask implements Runnable {
    final PushConnection client;

    ListenTask(PushConnection client) {
        this.client = client;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        int binlen = 0;
        InputStream lastStream = null;

        // Cleared at start so a task started after an earlier stop still runs; setting it
        // elsewhere ends the loop after the current pass.
        client.stopped = false;
        while (!client.stopped) {
            // 判断socket是否为空
            try {
                if (client.socket == null) {
                    if (CommonUtils.isDebugEnabled())
                        Log.d(client.tag, "ListentThread socket=null reconnect");
                    client.reconnect();
                } else {
                    if (client.inputStream == null) {
                        client.inputStream = client.socket.getInputStream();
                    }
                    if (client.inputStream == null) {
                        if (CommonUtils.isDebugEnabled())
                            Log.d(client.tag, "ListentThread ips=null reconnect");
                        client.reconnect();
                    } else {
                        // The lock is released before the blocking read and reacquired once it
                        // returns, so it is held only while received bytes are handled.
                        if (client.wakeLock != null && client.wakeLock.isHeld())
                            client.wakeLock.release();
                        Log.d(client.tag, "Enter receive data loop");
                        // binlen counts leftover bytes from the previous pass; when
                        // client.inputStream is a different object, those bytes came from the old
                        // stream and are dropped.
                        if (client.inputStream != lastStream) {
                            binlen = 0;
                            lastStream = client.inputStream;
                        }
                        // Reads only into the free space after the leftover bytes; leftover is
                        // always shorter than one valid message, at most buffer.length, so the
                        // requested length stays above zero.
                        int iRecvLen = client.inputStream.read(buffer, binlen, buffer.length - binlen);
                        client.wakeLock.acquire();
                        if (iRecvLen != -1) {
                            Log.d(client.tag, "recv data:" + PushConnection.bytesToHex(buffer, 0, iRecvLen)
                                    + "iRecvLen:" + iRecvLen);
                            // iLen counts all unparsed bytes, e.g. 10 left over plus 50 read gives
                            // 60.
                            int iMsglen, iPos = 0, iLen = iRecvLen + binlen;
                            // Trace with 60 bytes and a first message length of 40: dispatch bytes
                            // 0 to 40, iPos becomes 40 and iLen 20; if the next length is 30, the
                            // loop breaks and those 20 bytes are kept.
                            while (iLen >= client.headerLength) {
                                // the message length is stored at offset 8 of the header
                                iMsglen = ByteCodec.readInt(buffer, iPos + 8);
                                Log.d("AkTcpClient", "iMsglen:  " + iMsglen);
                                // A length below the header could never move iPos past the header,
                                // and one above the buffer could never fit; the plain Exception is
                                // caught below and causes a reconnect.
                                if (iMsglen < client.headerLength || iMsglen > buffer.length) {
                                    throw new Exception();
                                }
                                if (iLen < iMsglen) {
                                    break;
                                }
                                client.dispatchMessage(buffer, iPos, iMsglen);
                                iPos += iMsglen;
                                iLen -= iMsglen;
                            }
                            if (iPos != 0) {
                                // Copying front to back is correct because each source index is
                                // above its target.
                                for (int i = 0; i < iLen; i++) {
                                    buffer[i] = buffer[i + iPos];
                                }
                            }
                            binlen = iLen;
                        } else {
                            Log.d(client.tag, "Listen reveive data len = -1,reconnect");
                            client.reconnect();
                        }
                    }
                }
            } catch (SocketTimeoutException ste) {
                // A timeout reconnects only when flagMatched is set; otherwise the loop reads
                // again with the buffered bytes kept.
                if (client.flagMatched) {
                    client.reconnect();
                }
            } catch (IOException ie) {
                client.reconnect();
            } catch (SecurityException e) {
                Log.e(client.tag, "receive data SecurityException ,reconnect: ", e);
                client.reconnect();
            } catch (IndexOutOfBoundsException e) {
                Log.e(client.tag, "receive data IndexOutOfBoundsException ,reconnect: ", e);
                client.reconnect();
            } catch (Exception e) {
                Log.e(client.tag, "receive data ProtocolException ,reconnect: ", e);
                client.reconnect();
            } finally {
                // Runs after every pass, including ones that threw, so the lock is not left held.
                if (client.wakeLock != null && client.wakeLock.isHeld())
                    client.wakeLock.release();
            }
        }

        // Close failures are only logged; the task ends either way.
        Socket socket = client.socket;
        try {
            if (socket != null) {
                InputStream is = client.socket.getInputStream();
                OutputStream os = client.socket.getOutputStream();
                try {
                    is.close();
                    os.close();
                } catch (Exception e) {
                    Log.e(client.tag, "close stream exception: ", e);
                }
                client.socket.shutdownInput();
                client.socket.shutdownOutput();
                client.socket.close();
            }
        } catch (Exception e) {
            Log.e(client.tag, "close socket exception: ", e);
        }
    }
}

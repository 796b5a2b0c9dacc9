/*
 * Holds one TCP socket to a push server and its streams, shared by the reconnect loop, the send
 * path and the status getters. start2 loads the server list from preferences and starts a daemon
 * listen thread on this instance. reconnect drops any old socket, picks the next server
 * round-robin from a static list shared by every instance, and on success resets the retry count
 * and builds a fresh socketKey. setSocketFlag then sets flagMatched when the flag it is given
 * equals that key, and dispatchMessage hands each complete message on as a Packet.
 */
package com.mirovik.sdaccountkey.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.push.model.Packet;
import com.mirovik.sdaccountkey.push.model.ServerAddress;
import com.mirovik.sdaccountkey.util.codec.ByteCodec;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

/**
 * The socket of the push channel: connects to one of the push servers in ak_main_push_ip,
 * reconnects, listens and sends raw packets. PushClient builds and dispatches the messages.
 */
public class PushConnection {
    final String tag = PushConnection.class.getSimpleName();
    Socket socket = null;
    InputStream inputStream;
    OutputStream outputStream;
    private Thread listenThread = null;
    int headerLength = 52;// 报文头长度
    /**
     * Starts at -1 so the first reconnect call raises it to 0, which counts as the first connect
     * rather than a drop. It stops growing at 5 and returns to 0 after each successful connect.
     */
    private int retryCount = -1;
    String socketFlag = "";
    /**
     * Reset to false on every new connection and set to true only by setSocketFlag when the flag
     * it gets equals the current socketKey.
     */
    Boolean flagMatched = false;
    /**
     * Makes sure the no-network notification is posted at most once per run of failures, and is
     * cleared again on the next successful connect.
     */
    private boolean notificationShown = false;
    String socketKey = "";

    /**
     * Fetched when the object is built, so AkApplication.getInstance() must already return the
     * application by then.
     */
    private PowerManager powerManager = (PowerManager) AkApplication.getInstance().getSystemService(
            Context.POWER_SERVICE);

    PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");

    /**
     * Writes two lowercase hex digits per byte, padding values below 0x10 with a leading zero
     * (byte 0x0A gives "0a"). It returns null for a null or empty array, and offset + len must
     * stay within the array.
     */
    public static String bytesToHex(byte[] bytes, int offset, int len) {
        StringBuilder sb = new StringBuilder("");
        String ret = null;
        if (bytes != null && bytes.length > 0) {
            for (int i = offset; i < offset + len; i++) {
                String hex = Integer.toHexString(bytes[i] & 0xff);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex);
            }
            ret = sb.toString();
        }
        return ret;
    }

    /**
     * Gives the message its own array, so the receive buffer can be refilled while PushClient
     * still holds the Packet.
     */
    final void dispatchMessage(byte[] data, int offset, int msgLen) {
        byte[] msgBytes = new byte[msgLen];
        Log.d(tag, "funtion precessmsg offset =" + offset + "msglen=" + msgLen);
        // copy one complete message out of the receive buffer
        ByteCodec.copy(msgBytes, offset, data, msgLen);

        PushClient.onMessageReceived(new Packet(msgBytes));
    }

    boolean stopped = false;

    /**
     * Each call makes one connect attempt. A run of failures shows the notification at the second
     * retry and reloads the server list from preferences at the third, and after a failed connect
     * it blocks up to a minute before returning. If the server list is empty it returns right away
     * without waiting.
     */
    final void reconnect() {
        try {
            Log.d(tag, " try connect sever:" + retryCount);
            if (retryCount < 5) {
                retryCount++;
            }
            if (retryCount == 2 && !notificationShown) {
                showNoNetworkNotification();
                notificationShown = true;
            }
            // The old socket and stream fields are always cleared in the finally block, even when
            // closing throws, so a failed new connect below leaves socket null.
            if (socket != null) {
                try {
                    InputStream is = socket.getInputStream();
                    OutputStream os = socket.getOutputStream();
                    try {
                        is.close();
                        os.close();
                    } catch (IOException e) {
                        Log.e(tag, "close stream error:", e);
                    }
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    socket.close();
                } catch (SocketException e) {
                    socket = null;
                    outputStream = null;
                    inputStream = null;
                } catch (Exception e) {

                } finally {
                    socket = null;
                    outputStream = null;
                    inputStream = null;
                }
            }
            // Only an attempt after an established connection or an earlier failure reports a
            // disconnect; the very first connect does not.
            if (retryCount != 0) {
                PushMonitor.notifyDisconnect();
            }

            if (retryCount == 3) {
                loadPushServers();
            }
            if (pushServers.size() > 0) {
                try {
                    // serverIndex is static and is advanced before use, so with two servers
                    // successive calls try index 1, then 0, then 1. If the int overflows to a
                    // negative value, the modulo result is negative and is forced to 0.
                    serverIndex++;
                    int hostidx = (serverIndex) % pushServers.size();
                    hostidx = hostidx >= 0 ? hostidx : 0;
                    Log.d(tag, "hostidx =" + hostidx + ", server count: " + pushServers.size());
                    ServerAddress info = pushServers.get(hostidx);
                    if (info == null) {
                        return;
                    }
                    // 连接服务器并设置相应的连接参数
                    socket = new Socket(info.getAddress(), info.getPort());
                    Log.d(tag, " try connect sever->" + info.getAddress() + ":" + info.getPort());
                    if (socket != null) {
                        socket.setKeepAlive(true);
                        socket.setTcpNoDelay(true);
                        // Reads block for at most 30 seconds before throwing a timeout, and close
                        // waits up to 5 seconds for unsent data to be delivered.
                        socket.setSoTimeout(10 * 1000 * 3);
                        socket.setSoLinger(true, 5);
                        PushMonitor.notifyConnectSuccess();
                        //如果重连成功，清除之前因为重连提示断线而发起的没网络的通知栏
                        NotificationManager notificationMgr = (NotificationManager) AkApplication
                                .getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                        // Uses the same id as showNoNetworkNotification, so it removes that
                        // notification if one is showing.
                        notificationMgr.cancel(888888);
                        retryCount = 0;
                        notificationShown = false;
                        // The key joins the socket's string form with a time value, so a later
                        // connection gets a different key and flags from an older one no longer
                        // match.
                        socketKey = socket.toString() + CommonUtils.getTimeSinceLastDistance();
                        flagMatched = false;
                        Log.d(tag, "connect sever->" + info.getAddress() + ":" + info.getPort() + "successsokcet="
                                + socket.toString());
                    }
                } catch (Exception e) {
                    Log.e(tag, "reconnect error1:", e);
                } finally {
                    // wait a minute before the next attempt if connecting failed
                    if (socket == null) {
                        // Waits on this object's monitor, so a notify on this instance ends the
                        // one-minute pause early.
                        synchronized (this) {
                            try {
                                Log.d(tag, "wait reconnect before->");
                                this.wait(60000);
                                Log.d(tag, "wait reconnect after->");
                            } catch (Exception ee) {
                                Log.e(tag, "wait reconnect exception->", ee);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(tag, "reconnect error2:", e);
        }
    }

    private static int serverIndex = 0;
    private static final List<ServerAddress> pushServers = new ArrayList<ServerAddress>(0);// 推送服务器列表

    /**
     * Expects "host:port" entries separated by commas. A null preference leaves the current list
     * untouched. An entry without exactly one colon stops parsing and returns false, keeping the
     * entries already added. A host that cannot be resolved or a bad port is logged and skipped.
     */
    private boolean loadPushServers() {
        /*
         * 格式：ip1:port1,ip2:port2
         */
        String strYistePushServerInfo = PrefUtils.getString2("ak_main_push_ip", null, null);
        if (strYistePushServerInfo == null) {
            Log.d(tag, "yistepushserverinfo is null");
            return false;
        }
        String[] arrayinfoStr = strYistePushServerInfo.split(",");
        // The list is static, so clearing it here also changes the servers that every other
        // instance rotates through.
        pushServers.clear();
        for (int i = 0; i < arrayinfoStr.length; i++) {
            String[] serverinfo = (arrayinfoStr[i]).split(":");
            if (serverinfo.length != 2) {
                Log.e(tag, "connectPushServer:" + "the server info is rong");
                return false;
            }
            Log.d(tag, "push server " + i + "->" + arrayinfoStr[i]);
            try {
                InetAddress inetAddress = InetAddress.getByName(serverinfo[0]);
                int port = Integer.valueOf(serverinfo[1]).intValue();
                ServerAddress serverAddress = new ServerAddress(inetAddress, port);
                pushServers.add(serverAddress);
            } catch (Exception e) {
                Log.e(tag, "init ip and port list error:", e);
            }
        }
        return (pushServers.size() > 0);
    }

    /**
     * Posts only when the msg_setting_isnetdown preference is true, and records the time of the
     * tip first. The tap intent is empty and the notification id is fixed at 888888.
     */
    private void showNoNetworkNotification() {
        String YISTEKEY_MSG_SETTING_ISNETDOWN = "msg_setting_isnetdown";

        boolean isNetDown = PrefUtils.getBoolean2(YISTEKEY_MSG_SETTING_ISNETDOWN, false,
                AkApplication.getInstance());
        if (isNetDown) {
            PrefUtils.setSendTipLastTime(System.currentTimeMillis());
            Context context = AkApplication.getInstance();
            NotificationManager statusBarNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            String contentTitle = context.getResources().getString(R.string.app_name);
            String statusNotificationContent = "您目前没有网络连接,将无法收到登录通知";
            Notification notification = new Notification(R.drawable.disconnect_icon, statusNotificationContent,
                    System.currentTimeMillis());
            Intent intent = new Intent();
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.setLatestEventInfo(context, contentTitle, "您目前没有网络连接,将无法收到登录通知", contentIntent);
            statusBarNotificationManager.notify(888888, notification);
        }
    }

    public void setSocketFlag(String flag) {
        socketFlag = flag;
        if (this.socket != null) {
            Log.d(tag, "writesocketflag" + socketFlag + "socket=" + socket.toString());
            // The flag is compared only while a connected socket exists; a flag set with no socket
            // is stored but never marks the connection.
            if (socket != null && socket.isConnected() && socketFlag != null && socketKey != null
                    && socketFlag.compareTo(socketKey.toString()) == 0) {
                flagMatched = true;
            }
        }
    }

    /**
     * Works only once per instance, since listenThread is never set back to null here; later calls
     * return false. The thread is a daemon, so it does not keep the process alive on its own.
     */
    public boolean start2() {
        if (listenThread != null) {
            return false;
        }
        loadPushServers();
        listenThread = new Thread(new ListenTask(this));
        listenThread.setDaemon(true);
        listenThread.start();
        Log.d(tag, "connectthread---->" + listenThread);
        return true;
    }

    /**
     * True means only that a write thread was started, not that the bytes reached the server.
     * Because each call gets its own thread, two quick sends may be written in either order.
     */
    public boolean send(byte[] data) {
        if (this.socket == null || !this.socket.isConnected()) {
            return false;
        }
        new Thread(new SendTask(this, data)).start();
        return true;
    }

    public String getSocketKey() {
        return socketKey;
    }

    /**
     * Socket.isConnected stays true once the socket has ever connected, even after it is closed,
     * so this does not detect a dropped link.
     */
    public boolean isConnected() {
        if (socket == null) {
            return false;
        }
        return socket.isConnected();
    }

    /**
     * Only sets the flag; it neither closes the socket nor interrupts the listen thread.
     */
    public void stop() {
        stopped = true;
    }
}

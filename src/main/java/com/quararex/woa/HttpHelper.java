package com.quararex.woa;

import android.content.Context;

import com.quararex.whq.android.net.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Form POSTs to the SDK's server. The outcome of the last request is kept for getStatusCode.
 */
public class HttpHelper {

    static final int CODE_CONNECT_FAILED = -10801004;

    static final int CODE_BAD_REPLY = -10801006;

    static final int CODE_NO_NETWORK = -10801019;

    private static final int TIMEOUT = 20000;

    private static int lastStatus = 0;

    /**
     * Sends body (form-urlencoded, already escaped) to url in the given charset and reads the
     * reply in the same charset. host names the server the URL points at, for the log.
     */
    public static HttpResult post(Context context, String host, String url, String body, String charset) {
        if (!NetworkUtils.isNetworkAvailable()) {
            lastStatus = CODE_NO_NETWORK;
            return new HttpResult(lastStatus, null);
        }
        Logger.debug("HttpHelper", "post to " + host + ": " + url);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(UrlUtils.rewrite(url)).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes(charset));
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger.error("HttpHelper", "http status " + conn.getResponseCode() + " from " + url);
                lastStatus = CODE_BAD_REPLY;
                return new HttpResult(lastStatus, null);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
            in.close();
            lastStatus = 0;
            return new HttpResult(0, new String(buffer.toByteArray(), charset));
        } catch (IOException e) {
            Logger.error("HttpHelper", "post to " + url + " failed", e);
            lastStatus = CODE_CONNECT_FAILED;
            return new HttpResult(lastStatus, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The code of the last request: 0, or why it failed.
     */
    public static int getStatusCode(Context context) {
        return lastStatus;
    }
}

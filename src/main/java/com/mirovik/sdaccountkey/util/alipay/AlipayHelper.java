/*
 * Starts a payment: pay runs an AlipayPayThread that blocks in the SDK call. The thread posts its
 * result to this object's AlipayHandler, which parses it and calls the listener. The handler is
 * created together with the helper, so the helper must be built on a thread with a Looper, and
 * results arrive on that thread.
 */
package com.mirovik.sdaccountkey.util.alipay;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class AlipayHelper {
    final static String TAG = AlipayHelper.class.getSimpleName();
    Activity activity = null;
    AlipayResultListener listener = null;
    private String orderInfo = "";
    private String callbackFunction = "";   // 支付结果回调的页面函数名
    Handler handler = new AlipayHandler(this);

    public AlipayHelper(Activity activity, AlipayResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns the text after preTag up to the next suffixTag, or up to the end when suffixTag is
     * null. For example, "a={x};b={y}" with "b={" and "}" gives "y". If substring throws, the
     * whole src is returned.
     */
    static String extractBetween(String src, String preTag, String suffixTag) {
        String result = src;

        int posA = src.indexOf(preTag);
        posA += preTag.length();
        try {
            if (suffixTag != null) {
                int posB = src.indexOf(suffixTag, posA);
                result = src.substring(posA, posB);
            } else {
                result = src.substring(posA);
            }
        } catch (Exception e) {
            Log.e(TAG, "get sub string from [" + src + "] between [" + preTag + "] and [" + suffixTag + "] failed: ", e);
        }

        return result;
    }

    public String getCallbackFunction() {
        return callbackFunction;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void pay(String orderString) {
        // The order string comes only from this argument; orderInfo and callbackFunction are
        // stored values that this path never reads.
        AlipayPayThread payThread = null;
        try {
            payThread =
                    new AlipayPayThread(this, orderString);
            payThread.start();
        } catch (Exception e) {
            Log.e(TAG, "thread running exception:", e);
        }

    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setCallbackFunction(String callbackFunction) {
        this.callbackFunction = callbackFunction;
    }
}

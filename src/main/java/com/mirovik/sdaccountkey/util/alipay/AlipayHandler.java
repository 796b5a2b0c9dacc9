/*
 * Receives the payment SDK's result string that AlipayPayThread posts. On the handler's looper
 * thread, it splits the string into a status and a result text for the helper's listener.
 */
package com.mirovik.sdaccountkey.util.alipay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.quararex.whq.android.util.StringUtil;

class AlipayHandler extends Handler {
    final AlipayHelper owner;

    AlipayHandler(AlipayHelper helper) {
        this.owner = helper;
    }

    @Override
    public void handleMessage(Message msg) {
        // 获取alipay_plugin的sdk返回结果
        String ret = (String) msg.obj;
        Log.i(AlipayHelper.TAG, "alipay result: " + ret);
        switch (msg.what) {
            case 1: {
                // The status is the text inside resultStatus={...}. The result text comes from
                // result={...}, or from memo={...} when that is empty. Nothing is delivered if no
                // listener is set.
                String result = AlipayHelper.extractBetween(ret, "resultStatus={", "}");
                String memo = AlipayHelper.extractBetween(ret, "result={", "}");
                if (StringUtil.isEmpty(memo)) {
                    memo = AlipayHelper.extractBetween(ret, "memo={", "}");
                }
                if (owner.listener != null) {
                    owner.listener.handleAlipaySdkResult(result, memo);
                }
                break;
            }
            default:
                break;
        }
    }

}

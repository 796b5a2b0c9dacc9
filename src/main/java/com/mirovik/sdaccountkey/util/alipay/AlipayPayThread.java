/*
 * Runs the blocking AliPay.pay call off the caller's thread. It posts the returned string to the
 * owner's handler with what = 1, the only code AlipayHandler acts on.
 */
package com.mirovik.sdaccountkey.util.alipay;

import android.os.Message;
import android.util.Log;

import com.alipay.android.app.sdk.AliPay;

class AlipayPayThread extends Thread {
    final AlipayHelper owner;
    final String payInfo;

    AlipayPayThread(AlipayHelper helper, String payInfo) {
        this.owner = helper;
        this.payInfo = payInfo;
    }

    public void run() {
        AliPay alipay = new AliPay(owner.activity, owner.handler);
        // 调用alipay_plugin获取支付结果
        String result = alipay.pay(payInfo);
        Log.i(AlipayHelper.TAG, "result = " + result);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.handler.sendMessage(msg);
    }
}

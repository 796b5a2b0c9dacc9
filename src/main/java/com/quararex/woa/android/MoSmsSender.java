package com.quararex.woa.android;

import android.content.Context;
import android.telephony.SmsManager;

import com.quararex.woa.Logger;
import com.quararex.woa.android.callback.GetMobileLoginSmsCallBack;
import com.quararex.woa.android.callback.MobileLoginCallBack;

/**
 * Second step of a mobile login: sends the login SMS the server handed out from the chosen SIM,
 * then starts waiting for the server to receive it.
 */
class MoSmsSender implements GetMobileLoginSmsCallBack {

    static final int CODE_SMS_NOT_SENT = -10801103;

    final Context context;

    final MobileLoginCallBack callBack;

    final int subscriptionId;

    MoSmsSender(Context context, MobileLoginCallBack callBack, int subscriptionId) {
        this.context = context;
        this.callBack = callBack;
        this.subscriptionId = subscriptionId;
    }

    @Override
    public void callBack(int code, String msg, String simCardNum, String smsContent, String moNumber) {
        if (code != 0) {
            callBack.callBack(code, msg, null);
            return;
        }
        try {
            SmsManager sms = subscriptionId >= 0 ? SmsManager.getSmsManagerForSubscriptionId(subscriptionId)
                    : SmsManager.getDefault();
            sms.sendTextMessage(moNumber, null, smsContent, null, null);
        } catch (Exception e) {
            Logger.error("MoSmsSender", "login sms not sent", e);
            callBack.callBack(CODE_SMS_NOT_SENT, OpenAPI.getStatusText(CODE_SMS_NOT_SENT), null);
            return;
        }
        OpenAPI.startMobileLoginTask(context, callBack, simCardNum);
    }
}

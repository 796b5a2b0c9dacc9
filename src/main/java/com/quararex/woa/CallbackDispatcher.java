package com.quararex.woa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.GetMobileLoginSmsCallBack;

import org.json.JSONObject;

/**
 * Asks the server, on its own thread, for the login SMS of a SIM card and hands the answer to the
 * callback on the main thread.
 */
public class CallbackDispatcher implements Runnable {

    final GetMobileLoginSmsCallBack callback;

    private final Context context;

    private final int cardIndex;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * cardIndex -1 means the default SIM.
     */
    public CallbackDispatcher(Context context, int cardIndex, GetMobileLoginSmsCallBack callback) {
        this.context = context;
        this.cardIndex = cardIndex;
        this.callback = callback;
    }

    public void start() {
        new Thread(this, "woa-login-sms").start();
    }

    @Override
    public void run() {
        NetworkUtils.reset();
        String imsi = AppUtils.getSubscriberId(context, cardIndex);
        LoginResult result = LoginClient.call(context, LoginClient.PATH_LOGIN_SMS,
                LoginClient.form("simCardNum", imsi == null ? "" : imsi, "appId", LoginState.appId));
        JSONObject reply = result.reply;
        if (result.code == 0 && reply != null) {
            mainHandler.post(new CallBackRunnable(this, 0, result.message, reply.optString("simCardNum"),
                    reply.optString("smsContent"), reply.optString("moNumber")));
        } else {
            mainHandler.post(new CallBackTask(this, result.code,
                    result.message != null ? result.message : OpenAPI.getStatusText(result.code)));
        }
    }
}

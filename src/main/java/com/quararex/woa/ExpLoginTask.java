/*
 * Runs an exp-key login as an AsyncTask and reports it. The background step checks the network,
 * calls LoginClient.expLogin with the two stored keys, times the call and keeps the session id.
 * The post-execute step resets NetworkUtils and hands the code, status text and session id to the
 * callback. It then saves the start and finish login records and flushes the record store.
 * sessionId and startRecord are written in the background and read afterwards, which relies on
 * AsyncTask running onPostExecute after doInBackground returns.
 */
package com.quararex.woa;

import android.content.Context;
import android.os.AsyncTask;

import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.ExpLoginCallBack;

import java.util.Date;

public class ExpLoginTask extends AsyncTask {
    private ExpLoginCallBack callback = null;

    private String account;

    private Context context;

    private String sessionId;

    private LoginRecord finishRecord = null;

    private LoginRecord startRecord = null;

    // 构造方法
    public ExpLoginTask(Context context, boolean canCancel,
            ExpLoginCallBack listener, String account) {
        super();
        this.context = context;
        this.callback = listener;
        this.account = account;
    }

    /**
     * Returns the server code, or -10801031 when no exp keys exist. startRecord gets status 0 only
     * if a non-blank session id was kept, otherwise -1.
     */
    private int doLogin() {
        int result;

        String expKeys[] = LoginCompleter.getExpKeys(context);
        if (null == expKeys) {// 无可用秘钥
            result = -10801031;
        } else {
            StepTimer sessionManager = StepTimer.getInstance().begin();

            LoginResult loginResult = LoginClient.expLogin(context,
                    expKeys[0], expKeys[1]);
            sessionManager.end();
            if (loginResult.code == 0) {
                sessionId = loginResult.sessionId;
            }
            startRecord = new LoginRecord(context, LoginState.loginType,
                    "120", sessionManager.getStartTime(), (!StringHelper
                            .isBlank(sessionId) ? 0 : -1), sessionManager.getDuration(),
                    1, sessionId);
            result = loginResult.code;
        }
        return result;
    }

    protected Integer runInBackground(String... params) {
        // -10801019 is returned without any request when NetworkUtils reports the network not
        // ready.
        return !NetworkUtils.checkReady() ? Integer
                .valueOf(-10801019)
                : Integer.valueOf(doLogin());
    }

    protected void onLoginFinished(Integer ret) {
        super.onPostExecute(ret);

        NetworkUtils.reset();
        // The session id reaches the callback only on code 0; any other code sends null.
        if (ret.intValue() == 0) {
            callback.callBack(ret, OpenAPI
                    .getStatusText(ret), sessionId);
        } else {
            callback.callBack(ret, OpenAPI
                    .getStatusText(ret), null);
        }

        // The finish record measures the time since LoginState.loginStartTime. For loginType 15 no
        // finish record is built, so only the start record, if one exists, is saved.
        long time = -1;
        if (LoginState.loginType != 15) {
            time = (new Date().getTime() - LoginState.loginStartTime.getTime());
            finishRecord = new LoginRecord(context, LoginState.loginType, "0",
                    LoginState.loginStartTime.getTime(), ret.intValue(), time, 0,
                    sessionId);
        }

        if (finishRecord != null) {
            RecordStore.save(context,
                    finishRecord);
        }
        if (startRecord != null) {
            RecordStore.save(context,
                    startRecord);
        }
        RecordStore.flush(context, null);

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoginFinished((Integer) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}

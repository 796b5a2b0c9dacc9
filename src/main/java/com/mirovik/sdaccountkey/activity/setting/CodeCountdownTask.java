/*
 * Background poller that reads a verification code from the forget-password activity and, once one
 * appears, fills the code field and submits it. ForgetPwdSendCodeCallback starts it after a code
 * is sent. setKeepRunning(false) ends polling early.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.AsyncTask;

import com.quararex.whq.android.util.StringUtil;

class CodeCountdownTask extends AsyncTask<String, Void, String> {
    final TXZForgetGesturePwdActivity activity;

    /**
     * The limit 300 is checked before each increment, so at most 301 reads run, 200 ms apart. That
     * is roughly 60 seconds.
     */
    private int attempts = 0;

    /**
     * doInBackground returns null, so onPostExecute reads the found code from this field rather
     * than from its result argument.
     */
    private String code = "";

    private boolean keepRunning = true;


    CodeCountdownTask(TXZForgetGesturePwdActivity activity) {
        this.activity = activity;
    }

    // Polls for the received verification code, up to about one minute
    @Override
    protected String doInBackground(String... args) {
        while (attempts <= 300) {
            attempts += 1;
            this.code = activity.getContextInfo(activity);

            // The stop flag is tested only after the current read, so one more read happens after
            // a stop request.
            if (StringUtil.isNotEmpty(code) || !keepRunning) {
                break;
            }
            try {
                Thread.sleep(200L);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        if (StringUtil.isNotEmpty(code) && activity.verifyCodeEdit != null) {
            activity.verifyCodeEdit.setText(code);
            activity.submitVerifyCode();
        }
    }

    public void setKeepRunning(boolean openTag) {
        keepRunning = openTag;
    }
}

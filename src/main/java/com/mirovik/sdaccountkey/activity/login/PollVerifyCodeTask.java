package com.mirovik.sdaccountkey.activity.login;

import android.os.AsyncTask;

import com.quararex.whq.android.util.StringUtil;

/**
 * Polls fetchVerifyCode in the background, then fills in and submits the code on the UI thread.
 */
class PollVerifyCodeTask extends AsyncTask {
    final TXZWoaPhoneRegisterActivity activity;
    private String code;
    private int count = 0;
    private volatile boolean polling;

    PollVerifyCodeTask(TXZWoaPhoneRegisterActivity activity) {
        this.activity = activity;
        this.code = "";
        this.polling = true;
    }

    // Tries up to 300 times, 200 ms apart, until a code is found or polling is stopped.
    protected String pollCode(String... params) {
        // count runs from 0 through 300 inclusive, giving up to 301 fetches, about 60 s at 200 ms
        // apart.
        while (this.count <= 300) {
            this.count++;
            this.code = TXZWoaPhoneRegisterActivity.fetchVerifyCode(this.activity, this.activity);
            // polling is checked after each fetch, so a stop request takes effect within one
            // round.
            if (StringUtil.isNotEmpty(this.code) || !this.polling) {
                return null;
            }
            try {
                // An interrupted sleep is ignored and polling goes on.
                Thread.sleep(200);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
    }

    protected void applyCode(String result) {
        // The result argument is always null; the found code comes from the field. Nothing is
        // submitted if polling was stopped, the code is empty or the field is gone.
        if (this.polling && StringUtil.isNotEmpty(this.code) && this.activity.verifyCodeEdit != null) {
            this.activity.verifyCodeEdit.setText(this.code);
            this.activity.submitVerifyCode();
        }
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return pollCode((String[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        applyCode((String) obj);
    }
}

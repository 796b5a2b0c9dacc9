/*
 * Click handler that opens OriginContent_ for the activity's code2xText. It makes the same launch
 * as the retry handler but without the log line.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.view.View;

class ResultTextShareListener implements View.OnClickListener {
    final Code2xResultTextActivity activity;

    ResultTextShareListener(Code2xResultTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        OriginContent_.createBuilder(activity.context).putCode2xKey(activity.code2xText).start();
    }
}

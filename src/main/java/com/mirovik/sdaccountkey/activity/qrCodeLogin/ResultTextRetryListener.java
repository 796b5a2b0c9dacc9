/*
 * Click handler on Code2xResultTextActivity that writes a fixed error-level log line. It then
 * opens OriginContent_ through that class's builder, passing the activity's code2xText as the key
 * extra.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.util.Log;
import android.view.View;

class ResultTextRetryListener implements View.OnClickListener {

    final Code2xResultTextActivity activity;

    ResultTextRetryListener(Code2xResultTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e(activity.TAG, "--------------111111111111111111--------------");
        // The activity is started without a request code, so no result comes back to this screen.
        OriginContent_.createBuilder(activity.context).putCode2xKey(activity.code2xText).start();
    }
}

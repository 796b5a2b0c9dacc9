/*
 * Confirms the pending JsResult and then hides the activity's dialog. The page script waiting on
 * the alert stays blocked until that result is answered.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;
import android.webkit.JsResult;

/**
 * alert对话框的确定监听器
 *
 */
class JsAlertOkListener
    implements android.view.View.OnClickListener
{

    JsAlertOkListener(BaseWebChromeClient basewebchromeclient, JsResult jsresult)
    {
        client = basewebchromeclient;
        result = jsresult;
    }

    public void onClick(View view)
    {
        result.confirm();
        client.mActivity.hideDialog();
    }

    final BaseWebChromeClient client;
    final JsResult result;
}

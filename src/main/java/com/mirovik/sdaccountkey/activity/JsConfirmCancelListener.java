/*
 * Cancels the pending JsResult, which the waiting page script receives as a declined dialog, then
 * hides the dialog through the chrome client's activity.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;
import android.webkit.JsResult;

/**
 * Js确定对话框的取消监听器
 *
 */
class JsConfirmCancelListener
    implements android.view.View.OnClickListener
{

    JsConfirmCancelListener(BaseWebChromeClient basewebchromeclient, JsResult jsresult)
    {
        client = basewebchromeclient;
        result = jsresult;
    }

    public void onClick(View view)
    {
        result.cancel();
        client.mActivity.hideDialog();
    }

    final BaseWebChromeClient client;
    final JsResult result;
}

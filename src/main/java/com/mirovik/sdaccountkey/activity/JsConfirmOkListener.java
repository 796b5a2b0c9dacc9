/*
 * Confirms the pending JsResult, so the waiting page script continues with a positive answer, then
 * hides the dialog through the chrome client's activity.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;
import android.webkit.JsResult;

/**
 * Js确定对话框的确定监听器
 *
 */
class JsConfirmOkListener
    implements android.view.View.OnClickListener
{

    JsConfirmOkListener(BaseWebChromeClient basewebchromeclient, JsResult jsresult)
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

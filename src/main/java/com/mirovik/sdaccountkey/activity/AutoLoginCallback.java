/*
 * Delivers an automatic-login result. Code 0 calls the page function named by callbackName with
 * all three arguments. Code -10801005 shows a two-button dialog whose confirm calls
 * clearLoginInfoAndGotoLoginFirstActivity and finishes the activity. Any other code shows the
 * second argument in a one-button dialog.
 */
package com.mirovik.sdaccountkey.activity;

import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.woa.android.callback.AutoLoginCallBack;

/**
 * 自动登录回调
 *
 */
class AutoLoginCallback
    implements AutoLoginCallBack
{

    AutoLoginCallback(BaseWebviewActivity baseoldwebviewactivity, String s)
    {
        activity = baseoldwebviewactivity;
        callbackName = s;
    }

    public void callBack(int i, String s, String s1)
    {
        if(i == 0)
        {
            Log.d(BaseWebviewActivity.TAG, (new StringBuilder("sessionId:")).append(s1).toString());
            // The page call is posted with runOnUiThread because the WebView it drives must be
            // used on the UI thread.
            activity.runOnUiThread(new JsLoginResultRunnable(this, i, s, s1));
        } else
        if(i == -10801005)
            activity.showSimpleContentDialog("\u63D0\u793A", "\u60A8\u7684\u767B\u5F55\u6001\u5DF2\u5931\u6548\uFF0C\u8981\u7EE7\u7EED\u4F7F\u7528\u8BE5\u529F\u80FD\uFF0C\u9700\u8981\u91CD\u65B0\u9A8C\u8BC1\u624B\u673A!", new LoginExpiredConfirmListener(this), new LoginExpiredCancelListener(this));
        else
            activity.showOneBtnDialog(activity.getString(R.string.bind_ok_tips_title), s);
    }

    final String callbackName;
    final BaseWebviewActivity activity;
}

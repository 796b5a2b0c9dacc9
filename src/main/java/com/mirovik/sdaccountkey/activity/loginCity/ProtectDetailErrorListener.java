/*
 * Shows request failures on the protection detail screen as a toast. Unlike the country list's
 * handler, code 0 does nothing and the screen stays open.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

class ProtectDetailErrorListener
    implements ErrorCallback
{

    final LoginCityProtectDetailedActivity activity;

    ProtectDetailErrorListener(LoginCityProtectDetailedActivity loginCityProtectDetailedActivity)
    {
        activity = loginCityProtectDetailedActivity;
    }

    @Override
    public void onError(int code, String message)
    {
        if(code != 0)
        {
            StringBuffer stringbuffer = new StringBuffer();
            String s;
            // A null or empty message becomes "", and a fixed label and the code follow in
            // parentheses. So code 7 with no message shows only that label and 7.
            if(StringUtil.isEmpty(message))
                s = "";
            else
                s = message;
            s = stringbuffer.append(s).append("(\u9519\u8BEF\u7801:").append(code).append(")").toString();
            ToastUtil.showToast(activity, s);
        }
    }
}

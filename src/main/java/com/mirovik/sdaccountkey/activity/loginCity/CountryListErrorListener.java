/*
 * Turns a failed request into a toast on the country list screen, or closes the screen when the
 * callback reports code 0.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

class CountryListErrorListener
    implements ErrorCallback
{

    final LoginCityCountryListActivity activity;

    CountryListErrorListener(LoginCityCountryListActivity loginCityCountryListActivity)
    {
        activity = loginCityCountryListActivity;
    }

    @Override
    public void onError(int code, String message)
    {
        // For a nonzero code, a null or empty message becomes "", and then a fixed label and the
        // code follow in parentheses. So code 5 with no message shows only that label and 5.
        if(code != 0)
        {
            StringBuffer stringbuffer = new StringBuffer();
            String s;
            if(StringUtil.isEmpty(message))
                s = "";
            else
                s = message;
            s = stringbuffer.append(s).append("(\u9519\u8BEF\u7801:").append(code).append(")").toString();
            ToastUtil.showToast(activity, s);
        } else
        {
            activity.finish();
        }
    }
}

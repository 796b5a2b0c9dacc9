/*
 * Callback for a login-count request made by the logins fragment. onResponse casts the result to
 * Integer and hands it to onLoginCountLoaded. That method clears the request flag and, on code 0,
 * enables the login log flag when the count is positive.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.net.ObjectCallback;

class HomeLoginsFragmentLoadListener
    implements ObjectCallback
{

    HomeLoginsFragmentLoadListener(HomeLoginsFragment homeloginsfragment)
    {
        fragment = homeloginsfragment;
    }

    public void onLoginCountLoaded(int code, String s, Integer integer)
    {
        // The request flag is cleared on every response, before the result code is checked.
        fragment.loginStatusRequested = false;
        if (code == 0)
        {
            HomeLoginsFragment homeloginsfragment = fragment;
            boolean flag;
            // For example, a count of 3 sets loginLogEnabled to true, and 0 sets it to false. The
            // stored value is then passed to setLoginLogFlag.
            if (integer.intValue() > 0)
            {
                flag = true;
            } else
            {
                flag = false;
            }
            homeloginsfragment.loginLogEnabled = flag;
            fragment.setLoginLogFlag(fragment.loginLogEnabled);
        }
    }

    @Override
    public void onResponse(int code, String s, Object obj)
    {
        onLoginCountLoaded(code, s, (Integer)obj);
    }

    final HomeLoginsFragment fragment;
}

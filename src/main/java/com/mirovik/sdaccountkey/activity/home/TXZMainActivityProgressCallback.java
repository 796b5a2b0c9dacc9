/*
 * Count callback that always dismisses the progress dialog. On code 0, it shows the notice icon if
 * the count is positive or updateChecked or loginRequested is set, and hides it otherwise.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

import com.mirovik.sdaccountkey.b.g.account.CountCallback;

class TXZMainActivityProgressCallback
    implements CountCallback
{

    TXZMainActivityProgressCallback(TXZMainActivity txzmainactivity)
    {
        activity = txzmainactivity;
    }

    @Override
    public void onResult(int code, String s, int count)
    {
        activity.hideProgressDialog();
        // On a nonzero code the icon keeps whatever visibility it already had.
        if (code == 0)
        {
            if (count > 0 || activity.updateChecked || activity.loginRequested)
            {
                activity.noticeIcon.setVisibility(View.VISIBLE);
            } else
            {
                activity.noticeIcon.setVisibility(View.GONE);
            }
        }
    }

    final TXZMainActivity activity;
}

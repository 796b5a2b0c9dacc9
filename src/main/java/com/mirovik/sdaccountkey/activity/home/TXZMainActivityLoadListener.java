/*
 * Callback for a count request on the main activity. onResponse casts the result to Integer and
 * passes it to onCountLoaded. That method resets the notice icon, records whether the count is
 * positive, and calls checkNotice.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

import com.mirovik.sdaccountkey.net.ObjectCallback;

class TXZMainActivityLoadListener
    implements ObjectCallback
{

    TXZMainActivityLoadListener(TXZMainActivity txzmainactivity)
    {
        activity = txzmainactivity;
    }

    public void onCountLoaded(int code, String s, Integer integer)
    {
        // The notice icon is hidden first on every response. A null count leaves it hidden and
        // skips checkNotice.
        activity.noticeIcon.setVisibility(View.GONE);
        if (integer != null)
        {
            // For example, a count of 2 sets updateChecked to true, and 0 sets it to false. The
            // result code is not consulted here.
            if (integer.intValue() > 0)
            {
                activity.updateChecked = true;
            } else
            {
                activity.updateChecked = false;
            }
            activity.checkNotice();
        }
    }

    @Override
    public void onResponse(int code, String s, Object obj)
    {
        onCountLoaded(code, s, (Integer)obj);
    }

    final TXZMainActivity activity;
}

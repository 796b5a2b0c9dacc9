/*
 * Each recognised action string becomes one call on the owning activity: finish,
 * doHandleHttpCommonError with a code read from the extras, or doHandleLoginInvalid; the
 * comparisons run in that order and at most one branch runs.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Handles three app broadcasts for BaseActivity: finish, common HTTP error and invalid login.
 * Null intents or actions and any other action are ignored.
 */
class FuncActivityActionReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    FuncActivityActionReceiver(BaseActivity basefuncactivity)
    {
        super();
        activity = basefuncactivity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent != null)
        {
            String action = intent.getAction();
            if (action != null)
            {
                if (action.equals("com.mirovik.sdaccountkey.receiver.finishActivity"))
                {
                    activity.finish();
                } else
                if (action.equals("com.mirovik.sdaccountkey.receiver.handleHttpCommonError"))
                {
                    // Starts at 0, which is also what Bundle.getInt returns when the errorCode
                    // extra is absent, so a missing code and an unreadable bundle reach the
                    // handler as the same value.
                    int errorCode = 0;
                    try
                    {
                        Bundle extras = intent.getExtras();
                        if (extras != null)
                        {
                            errorCode = extras.getInt("errorCode");
                        }
                    }
                    catch (Exception e)
                    {
                        // A failure while reading extras is only logged; the handler below still
                        // runs with whatever errorCode holds.
                        Log.e(BaseActivity.TAG, "try get param exception: ", e);
                    }
                    // Called whether or not a code was found, for example with 0 when the
                    // broadcast carried no extras.
                    activity.doHandleHttpCommonError(errorCode);
                } else
                if (action.equals("com.mirovik.sdaccountkey.receiver.loginInvalid"))
                {
                    activity.doHandleLoginInvalid();
                }
            }
        }
    }
}

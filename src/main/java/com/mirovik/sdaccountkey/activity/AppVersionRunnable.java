/*
 * Holds a callback name so that a later run() passes it to the activity's
 * getAppVersionFromWebcontainer, on whichever thread executes the runnable.
 */
package com.mirovik.sdaccountkey.activity;

class AppVersionRunnable
    implements Runnable
{

    AppVersionRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        callbackName = s;
    }

    public void run()
    {
        activity.getAppVersionFromWebcontainer(callbackName);
    }

    final String callbackName;
    final BaseWebviewActivity activity;
}

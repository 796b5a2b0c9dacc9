/*
 * Holds one message so that a later run() hands it to the activity's alertFromWebcontainer on the
 * thread that executes the runnable.
 */
package com.mirovik.sdaccountkey.activity;

class AlertRunnable
    implements Runnable
{

    AlertRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        message = s;
    }

    public void run()
    {
        activity.alertFromWebcontainer(message);
    }

    final String message;
    final BaseWebviewActivity activity;
}

/*
 * Defers a call to the activity's selectOneSndaAccountFromWebcontainer, passing the stored account
 * id when the runnable is run.
 */
package com.mirovik.sdaccountkey.activity;

class SelectAccountRunnable
    implements Runnable
{

    SelectAccountRunnable(BaseWebviewActivity basewebviewactivity, String s)
    {
        activity = basewebviewactivity;
        accountId = s;
    }

    public void run()
    {
        activity.selectOneSndaAccountFromWebcontainer(accountId);
    }

    final String accountId;
    final BaseWebviewActivity activity;
}

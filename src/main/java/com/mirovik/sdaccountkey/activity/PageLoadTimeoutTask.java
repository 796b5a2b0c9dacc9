package com.mirovik.sdaccountkey.activity;

import java.util.TimerTask;

/**
 * Timer task that reports a page load as failed when the load has not finished by the first
 * scheduled run.
 */
class PageLoadTimeoutTask extends TimerTask {

    final PageLoadClient client;

    PageLoadTimeoutTask(PageLoadClient pageLoadClient)
    {
        super();
        client = pageLoadClient;
    }

    @Override
    public void run()
    {
        // Cancelling here stops the repeating schedule after its first run.
        client.activity.timer.cancel();
        // When bFinish is already true, the load finished or failed earlier and nothing is sent.
        if (!client.activity.bFinish)
        {
            client.activity.bFinish = true;
            client.activity.hideProgressDialog();
            client.activity.updateUIHandler.obtainMessage(1).sendToTarget();
        }
    }
}

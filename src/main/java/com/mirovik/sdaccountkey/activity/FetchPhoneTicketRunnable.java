/*
 * Runnable that carries a parameter string and an int type to the activity's
 * getPhoneTicketFromWebcontainer, so the call can be queued and run later with the values captured
 * here.
 */
package com.mirovik.sdaccountkey.activity;

class FetchPhoneTicketRunnable implements Runnable {

    final BaseWebviewActivity activity;
    final String ticketParam;
    final int ticketType;

    FetchPhoneTicketRunnable(BaseWebviewActivity baseWebviewActivity, String param, int type)
    {
        activity = baseWebviewActivity;
        ticketParam = param;
        ticketType = type;
    }

    @Override
    public void run()
    {
        activity.getPhoneTicketFromWebcontainer(ticketParam, ticketType);
    }
}

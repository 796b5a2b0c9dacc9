/*
 * Defers a ticket request: when run, passes the stored parameter string and ticket type unchanged
 * to the activity's getSndaAccountTicketFromWebcontainer, on whatever thread runs it.
 */
package com.mirovik.sdaccountkey.activity;

class AccountTicketRunnable
    implements Runnable
{

    AccountTicketRunnable(BaseWebviewActivity basewebviewactivity, String s, int i)
    {
        activity = basewebviewactivity;
        ticketParam = s;
        ticketType = i;
    }

    public void run()
    {
        activity.getSndaAccountTicketFromWebcontainer(ticketParam, ticketType);
    }

    final BaseWebviewActivity activity;
    final String ticketParam;
    final int ticketType;
}

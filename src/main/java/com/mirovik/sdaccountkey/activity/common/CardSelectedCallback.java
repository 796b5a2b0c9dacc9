/*
 * Receives the list position and IMSI of the SIM card confirmed in the card picker.
 */
package com.mirovik.sdaccountkey.activity.common;

public abstract interface CardSelectedCallback
{
    public abstract void onCardSelected(int index, String imsi);
}

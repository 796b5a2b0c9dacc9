/*
 * Reports a dialog's outcome; the cancel, mismatch and failure listeners shown pass false, false.
 */
package com.mirovik.sdaccountkey.activity.common;

public abstract interface DialogActionCallback
{
    public abstract void onAction(boolean fromOkay, boolean removeLocal);
}

/*
 * Declares the dialog actions a screen offers: two ways to hide a dialog, hiding a progress
 * dialog, a loading dialog with a message, and content dialogs with one or two buttons whose
 * clicks go to the listeners passed in.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

public interface DialogController
{

    public abstract void hideDialog();

    public abstract void hideDialogNow();

    public abstract void hideProgressDialog();

    public abstract void showDialogLoading(String message);

    public abstract void showOneBtnDialog(String title, String content, android.view.View.OnClickListener listener);

    /**
     * Two-button dialog whose button texts are left to the implementation.
     */
    public abstract void showSimpleContentDialog(String title, String content, android.view.View.OnClickListener confirmListener, android.view.View.OnClickListener cancelListener);

    /**
     * Same as the shorter overload, but the caller also supplies both button texts.
     */
    public abstract void showSimpleContentDialog(String title, String content, String confirmText, String cancelText, android.view.View.OnClickListener confirmListener, android.view.View.OnClickListener cancelListener);

    /**
     * Takes a View as the body in place of a text content string.
     */
    public abstract void showSimpleCustomContentDialog(String title, View contentView, String confirmText, String cancelText, android.view.View.OnClickListener confirmListener, android.view.View.OnClickListener cancelListener);
}

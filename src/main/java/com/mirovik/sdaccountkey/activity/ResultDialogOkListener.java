/*
 * OK button of the dialog ResultDialogCallback shows; it only hides the dialog through that
 * callback's activity.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class ResultDialogOkListener
    implements android.view.View.OnClickListener
{

    ResultDialogOkListener(ResultDialogCallback callback)
    {
        owner = callback;
    }

    public void onClick(View view)
    {
        owner.activity.hideDialog();
    }

    final ResultDialogCallback owner;
}

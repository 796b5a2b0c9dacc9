package com.mirovik.sdaccountkey.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

class ShowPopupRunnable
    implements Runnable
{

    ShowPopupRunnable(BaseWebviewActivity baseoldwebviewactivity, PopupWindow popupwindow, View view)
    {
        activity = baseoldwebviewactivity;
        popup = popupwindow;
        anchor = view;
    }

    public void run()
    {
        try
        {
            // The popup is centred in the anchor's window with no offset; failures such as a
            // missing window token are logged, not thrown.
            popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            return;
        }
        catch(Exception exception)
        {
            Log.e(BaseWebviewActivity.TAG, " popup windows showAtLocation exception: ", exception);
        }
    }

    final View anchor;
    final BaseWebviewActivity activity;
    final PopupWindow popup;
}

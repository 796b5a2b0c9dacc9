/*
 * Dismisses the popup it was built with on any click of the view it is attached to. A null popup
 * makes the click do nothing.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * popup框的 点击 点击关闭监听器
 *
 */
class PopupDismissClickListener
    implements android.view.View.OnClickListener
{

    PopupDismissClickListener(BaseWebviewActivity baseoldwebviewactivity, PopupWindow popupwindow)
    {
        activity = baseoldwebviewactivity;
        popup = popupwindow;
    }

    public void onClick(View view)
    {
        if(popup != null)
            popup.dismiss();
    }

    final BaseWebviewActivity activity;
    final PopupWindow popup;
}

/*
 * When a PopupWindow reports that it was dismissed, calls dismiss() on the popup stored here,
 * skipping the call when that popup is null.
 */
package com.mirovik.sdaccountkey.activity;

import android.widget.PopupWindow;

/**
 * 弹出界面关闭事件监听器
 *
 */
class PopupDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    PopupDismissListener(BaseWebviewActivity baseoldwebviewactivity, PopupWindow popupwindow)
    {
        activity = baseoldwebviewactivity;
        popup = popupwindow;
    }

    public void onDismiss()
    {
        if(popup != null)
            popup.dismiss();
    }

    final BaseWebviewActivity activity;
    final PopupWindow popup;
}

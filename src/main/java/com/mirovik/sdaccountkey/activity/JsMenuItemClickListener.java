/*
 * Turns a tap on the account popup list into a JavaScript callback. The tapped row's
 * GameDownloadInfo supplies the account name and SndaId, which a JsMenuCallbackRunnable sends to
 * the page on the UI thread, and the popup is then dismissed. When callbackName is null nothing is
 * sent and the popup stays open.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.mirovik.sdaccountkey.adapter.AccountListAdapter;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

/**
 * 菜单项的点击事件监听器
 *
 */
class JsMenuItemClickListener
    implements AdapterView.OnItemClickListener
{

    JsMenuItemClickListener(BaseWebviewActivity baseoldwebviewactivity, AccountListAdapter accountlistadapter, String s, PopupWindow popupwindow)
    {
        activity = baseoldwebviewactivity;
        adapter = accountlistadapter;
        callbackName = s;
        popup = popupwindow;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter's row must be a GameDownloadInfo, or the cast throws ClassCastException.
        GameDownloadInfo item = (GameDownloadInfo)adapter.getItem(i);
        String name = item.getAccountName();
        String value = item.getSndaId();
        if(item != null && callbackName != null)
        {
            activity.runOnUiThread(new JsMenuCallbackRunnable(this, name, value));
            if(popup != null)
                popup.dismiss();
        }
    }

    final AccountListAdapter adapter;
    final String callbackName;
    final BaseWebviewActivity activity;
    final PopupWindow popup;
}

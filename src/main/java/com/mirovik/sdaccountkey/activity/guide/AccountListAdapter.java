/*
 * Feeds a list of download-info records into a ListView, showing each record's account name in a
 * row inflated from txz_load_guid_item. The row's TextView is kept in a TextListItem tag so rows
 * can be refilled without another lookup. getView reuses a recycled row only when its tag reports
 * type 1. A static setter also hands a list-refresh callback to SecurityRequest.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {

    private Context context;
    private List accounts;

    /**
     * The callback is told when SecurityRequest.queryJmStatus has fetched the account list again.
     */
    public static void setListCallback(ListCallback callback) {
        // The callback is stored in a static field, so the last one set applies across every
        // adapter instance.
        SecurityRequest.jmStatusCallback = callback;
    }

    public AccountListAdapter(TXZExistAccountActivity context, List accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    private View createItemView() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.txz_load_guid_item, null);
        TextListItem textItem = new TextListItem(this);
        textItem.textView = (TextView) view.findViewById(R.id.account_name);
        view.setTag(textItem);
        return view;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Out-of-range positions return null instead of letting accounts.get throw.
        if (position >= accounts.size()) {
            return null;
        }
        if (convertView == null) {
            convertView = createItemView();
        } else {
            ListItemBase item = (ListItemBase) convertView.getTag();
            // A recycled row whose tag type is anything but 1 is replaced with a freshly inflated
            // row before the TextListItem cast below.
            if (item.type != 1) {
                convertView = createItemView();
            }
        }
        TextListItem item = (TextListItem) convertView.getTag();
        // Each element must be a GameDownloadInfo, or the cast throws ClassCastException.
        String account = ((GameDownloadInfo) accounts.get(position)).getAccountName();
        item.textView.setText(account);
        return convertView;
    }

}

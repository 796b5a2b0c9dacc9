/*
 * List adapter that shows the account name of each GameDownloadInfo in the given list, one row per
 * element, and reuses rows through an AccountViewHolder stored in each row's tag.
 */
package com.mirovik.sdaccountkey.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseAdapter {

	private static final String TAG = AccountListAdapter.class.getSimpleName();

	private LayoutInflater inflater = null;

	private List accounts = null;

	public AccountListAdapter(Context ctx, List accounts) {
		this.accounts = accounts;
		try {
			inflater = LayoutInflater.from(ctx);
		} catch (Exception e) {
			Log.e(TAG, TAG + " exception:", e);
		}
		// A null list becomes an empty one, so getCount returns 0 instead of failing.
		if (this.accounts == null) {
			this.accounts = new ArrayList(0);
		}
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountViewHolder holder = null;
		// A new row is inflated and given a holder only when the list view offers no row to
		// recycle; otherwise the holder is read back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.txz_plugin_select_snda_account_item, null);
			holder = new AccountViewHolder(this);
			holder.accountName = (TextView) convertView
					.findViewById(R.id.tv_account_name);
			convertView.setTag(holder);
		} else {
			holder = (AccountViewHolder) convertView.getTag();
		}
		GameDownloadInfo accountInfo = (GameDownloadInfo) getItem(position);
		// A null element leaves a recycled row showing its previous account name.
		if (accountInfo != null) {
			holder.accountName.setText(accountInfo.getAccountName());
		}
		return convertView;
	}
}

/*
 * When the privilege list returns with code 0, keeps a non-empty result, builds the list adapter
 * over privilegeItems, and refreshes the empty state. An empty result keeps the earlier list,
 * which starts empty.
 */
package com.mirovik.sdaccountkey.activity.mine;

import com.mirovik.sdaccountkey.b.g.account.ListCallback;

import java.util.List;

class PrivilegeListCallback implements ListCallback
{
	final MinePrivilegeActivity activity;
	PrivilegeListCallback(MinePrivilegeActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResult(int code, String state, List data)
	{
		// The loading dialog is hidden whatever the code.
		activity.hideProgressDialog();

		if (code == 0) {
			if ((data != null) && (data.size() > 0)) {
				activity.privilegeItems = data;
			}

			activity.adapter = new PrivilegeListAdapter(activity, activity,
					activity.privilegeItems);

			activity.listView.setAdapter(activity.adapter);

			activity.updateEmptyState();
		}
	}
}

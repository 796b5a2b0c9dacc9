/*
 * Caches one privilege row's four text views and thumbnail so PrivilegeListAdapter rebinds
 * recycled rows without looking them up again.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

class PrivilegeViewHolder {

	final PrivilegeListAdapter adapter;

	TextView nameView;
	TextView eventTimeView;
	TextView attentionView;
	TextView dayInfoView;
	ImageView thumbView;

	PrivilegeViewHolder(PrivilegeListAdapter adapter) {
		this.adapter = adapter;
	}
}

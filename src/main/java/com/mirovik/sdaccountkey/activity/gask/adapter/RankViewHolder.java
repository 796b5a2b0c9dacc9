/*
 * Caches the four row views that RankListAdapter.getView looks up once per inflated row.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.mirovik.sdaccountkey.util.view.LinkView;

class RankViewHolder {

	LinkView titleLink;
	TextView countText;
	TextView rankNum;
	ImageView userIcon;
	
}

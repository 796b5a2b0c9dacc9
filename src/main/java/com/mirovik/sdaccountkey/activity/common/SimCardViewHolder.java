/*
 * Cached row views for SimCardListAdapter. They are kept in each row's tag so findViewById runs
 * only when a row is first inflated.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.widget.ImageView;
import android.widget.TextView;

class SimCardViewHolder {
	final SimCardListAdapter adapter;
	ImageView statusIcon;
	TextView indexText;
	TextView imsiText;

	SimCardViewHolder(SimCardListAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches one bank-card row's text and image views so BankCardAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

class BankCardViewHolder {
	
	final BankCardAdapter adapter;

	TextView nameView;
    TextView typeView;
	TextView numberView;
	ImageView thumbView;
	
	BankCardViewHolder(BankCardAdapter adapter) {
		this.adapter = adapter;
	}
}

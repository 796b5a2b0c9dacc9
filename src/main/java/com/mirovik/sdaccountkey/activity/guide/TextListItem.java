/*
 * List item holding a TextView. It is tagged with type 1 and keeps the owning adapter in both
 * fields.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.widget.TextView;

/**
 * 列表项
 * 
 */
public class TextListItem extends ListItemBase {
	public TextView textView;
	final AccountListAdapter owner2;

	public TextListItem(AccountListAdapter owner) {
		super(owner);
		owner2 = owner;
		type = 1;
	}
}

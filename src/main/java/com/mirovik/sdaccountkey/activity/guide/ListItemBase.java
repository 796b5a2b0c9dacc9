/*
 * Base list item holding a numeric type tag, which subclasses set, plus the owning adapter.
 */
package com.mirovik.sdaccountkey.activity.guide;

/**
 * 列表基础项：用于区别枚举
 * 
 */
public class ListItemBase {
	public int type;
	final AccountListAdapter owner;

	public ListItemBase(AccountListAdapter owner) {
		this.owner = owner;
	}
}

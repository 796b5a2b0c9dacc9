package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 插件（账号）列表
 */
public class AkPluginListView extends ListView {

	public AkPluginListView(Context context) {
		super(context);
	}

	public AkPluginListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

/*
 * Caches one list row's child views for MsgCenterAdapter, plus the URI of the thumbnail last
 * loaded into it. The URI starts empty, so no cached bitmap matches until a load completes.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MsgItemHolder {

	/** 选择图标*/
	ImageView selectIcon;
	
	/** 描述*/
	TextView desc;
	
	/** 标题*/
	TextView title;
	
	/** 时间*/
	TextView datetime;
	
	/** 缩略图*/
	ImageView thumb;
	
	/** 布局*/
	LinearLayout itemLayout;

	
	public MsgItemHolder(final MsgCenterAdapter adapter) {
		this.adapter = adapter;
		thumbUrl = "";
	}
	
	
	
	
	final MsgCenterAdapter adapter;



    String thumbUrl;
}

/*
 * Caches one series row's views so that getView can rebind a recycled row without searching its
 * view tree again. Slots one to three each pair a container, an icon and a name, and gameId keeps
 * the bundle's url value.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RecommendSeriesViewHolder {

	final RecommendSeriesAdapter adapter;
	
	RecommendSeriesViewHolder(RecommendSeriesAdapter adapter) {
		this.adapter = adapter;
	}
	
	LinearLayout gameOne;
	ImageView iconOne;
	TextView nameOne;
	RelativeLayout gameBar;
	LinearLayout gameTwo;
	ImageView iconTwo;
	TextView nameTwo;
	LinearLayout gameThree;
	ImageView iconThree;
	TextView nameThree;
	TextView title;
	TextView englishTitle;
    RelativeLayout content;
	String gameId;
}

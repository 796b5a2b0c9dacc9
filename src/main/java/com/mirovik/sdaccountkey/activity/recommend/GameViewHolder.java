/*
 * Caches one list row's child views so GameListAdapter finds them only once, when the row is
 * inflated. The holder is stored as the row's tag and also on each action button.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GameViewHolder {
	
	TextView label1;
	TextView label2;
	TextView label3;
	TextView nameView;
	TextView flagView;
	TextView introView;
	ImageView thumbView;
	ImageView stateView;
	TextView updateView;
	TextView downloadView;
	TextView downloadingView;
	TextView openAppView;
	LinearLayout flagLayout;
	RelativeLayout contentLayout;
	final GameListAdapter adapter;
	
	GameViewHolder(GameListAdapter ag) {
		adapter = ag;
	}
}

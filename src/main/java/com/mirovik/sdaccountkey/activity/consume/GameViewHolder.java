/*
 * Caches one game row's name view, message view and switch, plus the enabled flag that
 * GameListAdapter sets on each bind.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.widget.TextView;

import com.mirovik.sdaccountkey.util.view.SlipButton;

class GameViewHolder {
	final GameListAdapter adapter;
	GameViewHolder(GameListAdapter a) {
		this.adapter = a;
	}
	
	TextView nameText;
	TextView lockText;

	boolean enabled;  
    SlipButton switchButton;
}

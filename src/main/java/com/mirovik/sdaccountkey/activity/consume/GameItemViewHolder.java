/*
 * Holds the game-name view of one row that ProtectGameAdapter builds and reuses.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.widget.TextView;

class GameItemViewHolder {
	final ProtectGameAdapter adapter;
	GameItemViewHolder(ProtectGameAdapter a) {
		this.adapter = a;
	}
	TextView nameText;
}

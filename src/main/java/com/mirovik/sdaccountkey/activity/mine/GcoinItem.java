/*
 * Pairs an account entry with a position number for the gcoin list; a new item starts with no
 * entry and position -1.
 */
package com.mirovik.sdaccountkey.activity.mine;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;

public class GcoinItem {
	
	private GameDownloadInfo item = null;
	private int position = -1;
	
	public GameDownloadInfo getItem() {
		return item;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setItem(GameDownloadInfo item) {
		this.item = item;
	}

	public int getPosition() {
		return position;
	}


}

/*
 * Forwards every click on its view to the fragment's onMessageCenterClick method and keeps no
 * other state.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class MessageCenterClickListener implements View.OnClickListener
{
	final MineHomeFragment_ fragment;
	MessageCenterClickListener(MineHomeFragment_ fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.onMessageCenterClick();
	}
}

/*
 * Closes the portrait menu, then starts a gallery pick whose chosen file is delivered to a new
 * GalleryImageCallback bound to this listener.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.view.View;

class GalleryPickClickListener implements View.OnClickListener
{
	final MineHomeFragment fragment;
	GalleryPickClickListener(MineHomeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.dismissPortraitMenu();
		fragment.imagePicker.startGalleryPick(new GalleryImageCallback(this),
				true, true);
	}
}

/*
 * Main-thread handler for the fragment: a message with what 0 formats msg.obj with the fragment's
 * amount pattern into the account view, then stores msg.arg1 as retryCount.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;

class MineHomeHandler extends Handler
{
	final MineHomeFragment	fragment;

	MineHomeHandler(MineHomeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg == null) {
			return;
		}

		// Only what 0 is handled; any other message is ignored.
		switch (msg.what) {

			case 0: {
				try {
					fragment.amountFormat.applyPattern(fragment.amountPattern);
					fragment.accountView.setText(String.format(fragment.pointsLabelFormat,
						fragment.amountFormat.format(msg.obj)));
				} catch (Exception e) {
					// A formatting failure is only logged, and retryCount is still updated below.
					Log.e(MineHomeFragment.TAG, "format [" + msg.obj + "] exception:", e);
				}
				fragment.retryCount = msg.arg1;

				// An arg1 of 0 falls back to the account count that TXZAccountBaseActivity reports
				// for the fragment's activity.
				if (fragment.retryCount == 0) {
					fragment.retryCount = TXZAccountBaseActivity.getAccountCount(fragment.getActivity());
				}
			}
				break;
		}
	}
}

/*
 * Reads download_count from the unwrapped data object and passes it to the CountListener as a
 * string.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

class DownloadCountCallback implements JsonObjectCallback {

	final CountListener listener;
	final String tag;
	final DownloadCountApi owner;	

	DownloadCountCallback(DownloadCountApi owner, String tag, CountListener listener) {
		this.owner = owner;
		this.tag = tag;
		this.listener = listener;
	}

	@Override
	public void onResponse(int rtn, String msg, JSONObject jsonObject) {
		Log.d(tag, "jsonObject　rtn:" + jsonObject);
		// Starts empty so that a parse failure still reports an empty count.
		String downloadCount = "";
		try {
			if (rtn != 0)
			{
				Log.w(tag, "return_code :" + rtn);
				if (listener != null)
				{
					listener.onResult(rtn, msg, "");
				}
				return;
			}
			downloadCount = jsonObject.getString("download_count");
		} catch (Exception e) {
			// A parse failure keeps rtn 0 and the original message, so listeners see success with
			// an empty count rather than an error code.
			Log.e(DownloadCountApi.TAG, "parse json[" + jsonObject + "] exception: ", e);
		}

		if (listener != null)
		{
			listener.onResult(rtn, msg, downloadCount);
		}
	}

}

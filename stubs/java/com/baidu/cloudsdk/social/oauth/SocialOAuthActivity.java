// Stand-in for the Baidu social share SDK's SocialOAuthActivity: the authorization service can't be reached, so it reports an error to the listener and closes.
package com.baidu.cloudsdk.social.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

public class SocialOAuthActivity extends Activity {
	private static IBaiduListener listener;

	public static void setListener(IBaiduListener l) {
		listener = l;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String mediaType = getIntent().getStringExtra("media_type");
		IBaiduListener l = listener;
		listener = null;
		if (l != null) {
			l.onError(new BaiduException("authorization service unreachable: " + mediaType));
		}
		finish();
	}
}

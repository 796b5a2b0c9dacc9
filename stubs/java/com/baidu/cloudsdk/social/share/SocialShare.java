// Stand-in for the Baidu social share SDK's SocialShare: the share service can't be reached, so show() reports an error to the listener.
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.view.View;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;

public class SocialShare {
	public enum UIWidgetStyle {
		DEFAULT
	}

	public static SocialShare getInstance(Context context, String appId) {
		return new SocialShare();
	}

	public void show(View anchor, ShareContent content, UIWidgetStyle style, IBaiduListener listener) {
		listener.onError(new BaiduException("share service unreachable"));
	}
}

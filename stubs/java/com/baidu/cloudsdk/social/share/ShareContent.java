// Stand-in for the Baidu social share SDK's ShareContent: what is to be shared.
package com.baidu.cloudsdk.social.share;

import android.net.Uri;

public class ShareContent {
	final String title;
	final String content;
	final String linkUrl;
	final Uri imageUri;

	public ShareContent(String title, String content, String linkUrl) {
		this(title, content, linkUrl, null);
	}

	public ShareContent(String title, String content, String linkUrl, Uri imageUri) {
		this.title = title;
		this.content = content;
		this.linkUrl = linkUrl;
		this.imageUri = imageUri;
	}
}

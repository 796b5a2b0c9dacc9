/*
 * Opens the share SDK's menu for an activity, using the title, text, link and optional image held
 * in static fields that callers set before calling share. Outcomes come back through
 * ShareBaiduListener.
 */
package com.mirovik.sdaccountkey.share;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;

public class ShareHelper {
	// 分享内容 
	public static String content;
	//链接
	public static String link;
	//图片链接
	public static String imageUrl;
	//分享标题
	public static String title;
	
	public static ShareResultListener resultListener = null;
	
	public static String callbackFunction = "";
	
	private String appId ;
	Activity activity;
	private ShareBaiduListener shareListener;
	
	
	public ShareHelper(Activity act) {
		this.activity = act;
		this.appId = SocialConfig.getInstance(activity).getClientId(MediaType.BAIDU);
		shareListener = new ShareBaiduListener(this);
		// The field is static, so each new helper replaces the previous listener, and an activity
		// that does not implement the interface clears it.
		resultListener = act instanceof ShareResultListener ? (ShareResultListener) act : null;
	}
	
    
	public void share(){
		
		ShareContent content2share;
		// The image is attached only when imageUrl is non-null; otherwise a text-and-link share is
		// built.
		if(imageUrl==null)
			content2share = new ShareContent(title, content, link);
		else
			content2share = new ShareContent(title, content, link, Uri.parse(imageUrl));
		Log.d("ShareMessage", "showMenu");
		SocialShare.getInstance(activity, appId).show(
                activity.getWindow().getDecorView(),
                content2share, SocialShare.UIWidgetStyle.DEFAULT, shareListener);

	}
	
	
}

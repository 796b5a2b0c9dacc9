package com.mirovik.sdaccountkey.activity.recommend;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mirovik.sdaccountkey.activity.BaseActivity;

/**
 * Activity_播放游戏视频，地址由extra "url"给出
 */
public class RecommendVideoViewActivity extends BaseActivity
{
	protected VideoView videoView;
	String url;

	/**
	 * 初始化界面并开始播放
	 */
	protected void initView()
	{
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(url));
		videoView.requestFocus();
		videoView.start();
	}
}

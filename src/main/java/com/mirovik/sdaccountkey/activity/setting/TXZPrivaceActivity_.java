/*
 * Binds the web-page views and reads the "url" extra. onCreate makes this instance's notifier
 * current while init_ registers the activity and copies the extra. It then runs the parent
 * onCreate, which sets the layout, and restores the previous notifier. Each setContentView
 * overload notifies listeners, so onViewChanged fills the header images, title and WebView fields
 * before the parent's initViews uses them.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.accountkey.app.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPrivaceActivity_ extends TXZPrivaceActivity implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Returns a PrivacyIntentBuilder for the given context, used to start this screen.
	 */
	public static PrivacyIntentBuilder createIntent(Context context) {
		return new PrivacyIntentBuilder(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		loadUrlExtra();
	}

	/**
	 * The field is replaced only when the extras contain the "url" key; with no extras or no key,
	 * the current url is kept. This runs before the parent onCreate, whose getParameters then
	 * reads the same key again.
	 */
	private void loadUrlExtra() {
		Bundle extras_ = this.getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("url")) {
				url = extras_.getString("url");
			}
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reading the extra here keeps url in line with any intent set later. The page that is
		// already loaded is not reloaded by this call.
		loadUrlExtra();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// On SDK levels below ECLAIR, the first press of back is mapped to onBackPressed. The
			// key still goes on to super.
			if (event.getRepeatCount() == 0 && SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
				onBackPressed();
			}
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mBlankImageView2 = (ImageView) hasViews
				.findViewById(R.id.blank_imageview_2);
		mNextImageView = (ImageView) hasViews.findViewById(R.id.next_imageview);
		mPreImageView = (ImageView) hasViews.findViewById(R.id.pre_imageview);
		mRefreshImageView = (ImageView) hasViews
				.findViewById(R.id.refresh_imageview);
		mTitleTextView = (TextView) hasViews.findViewById(R.id.title);
		mBackImageView = (ImageView) hasViews
				.findViewById(R.id.back_imageview);
		mBlankImageView3 = (ImageView) hasViews
				.findViewById(R.id.blank_imageview_3);
		mWebView = (WebView) hasViews.findViewById(R.id.privace_policy_web_view);
	}
}

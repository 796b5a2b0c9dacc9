package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that copies img_url and local_path into fields and calls initViews once the content
 * view is set.
 */
public final class ImageZoomDialog_ extends ImageZoomDialog implements
		HasViews, OnViewChangedListener {
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

	public static ImageZoomIntentBuilder createBuilder(final Context context) {
		return new ImageZoomIntentBuilder(context);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		OnViewChangedNotifier localHelper = OnViewChangedNotifier.replaceNotifier(helper);
		initInjection(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(localHelper);
		setContentView(R.layout.gask_image_zoom_dialog);
	}

	private void injectExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("img_url")) {
				imageUrl = extras.getString("img_url");
			}
			if (extras.containsKey("local_path")) {
				localPath = extras.getString("local_path");
			}
		}
	}

	@Override
	public void onViewChanged(final HasViews view) {
		initViews();
	}

	private void initInjection(final Bundle savedInstanceState) {
		injectExtras();
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		int state = SdkVersionHelper.getSdkInt();
		if ((state < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view) {
		super.setContentView(view);
		helper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(final View view,
			final android.view.ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		helper.notifyViewChanged(this);
	}
}

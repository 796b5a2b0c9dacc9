/*
 * ImageView that fetches a url's image through Universal Image Loader and fades it in. url holds
 * the newest requested address and lastUrl the one whose load last completed or was cancelled;
 * every direct image setter clears lastUrl, so setImageUrl knows the shown picture no longer came
 * from a url. Load callbacks display a result only when it matches the newest request.
 */
package com.quararex.whq.android.view.roundImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.quararex.whq.android.util.StringUtil;

public class NetImageView extends ImageView {

	public NetImageView(Context context) {
		super(context);
		init();
	}

	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	String url, lastUrl;
	boolean enableAnimation = true;
	AlphaAnimation animation;
	/**
	 * Builds the one-second transparent-to-opaque fade that each displayed load starts when
	 * animation is enabled.
	 */
	private void init() {
		animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(1000);		
	}
	
	public void enableAnimation(boolean enable){
		this.enableAnimation = enable;
	}
	@Override
	public void setImageBitmap(Bitmap bm) {
		lastUrl = null;
		super.setImageBitmap(bm);
	}
	@Override
	public void setImageDrawable(Drawable drawable) {
		lastUrl = null;
		super.setImageDrawable(drawable);
	}
	@Override
	public void setImageResource(int resId) {
		lastUrl = null;
		super.setImageResource(resId);
	}
	@Override
	public void setImageURI(Uri uri) {
		lastUrl = null;
		super.setImageURI(uri);
	}

	public void setImageUrl(String url) {
		if(StringUtil.isEmpty(url))
			return;
		// Loads unless this url is both the current request and already delivered; the view is
		// blanked only when lastUrl differs, meaning the shown picture did not come from this url.
		if (!url.equals(this.url) || !url.equals(lastUrl)) {
			this.url = url;
			if(!url.equals(lastUrl))
				setImageBitmap(null);
			// Stops a fade still running from an earlier load.
			if (enableAnimation)
				clearAnimation();
			ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					lastUrl = imageUri;
				}

				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					lastUrl = imageUri;
					// only show the image if it still belongs to the current url
					if (imageUri != null && imageUri.equals(NetImageView.this.url)) {
						setImageBitmap(loadedImage);
						// The setImageBitmap call above resets lastUrl to null, so it is set again
						// here.
						lastUrl = imageUri;
						if (enableAnimation)
							startAnimation(animation);
					}
				}
			});
		}
	}
}

package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 账号首页的安全开关，行为同SlipButton，监听器方法名为onChanged
 */
public class HomeAccountSlipButton extends SlipButton {

	public interface OnChangedListener {
		public void onChanged(boolean checked);
	}

	public HomeAccountSlipButton(Context context) {
		super(context);
	}

	public HomeAccountSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChangedListener(final OnChangedListener listener) {
		SetOnChangedListener(listener == null ? null : new SlipButton.OnChangedListener() {
			@Override
			public void OnChanged(boolean checkState) {
				listener.onChanged(checkState);
			}
		});
	}
}

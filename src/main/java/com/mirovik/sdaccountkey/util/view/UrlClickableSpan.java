package com.mirovik.sdaccountkey.util.view;

import android.text.style.ClickableSpan;
import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskUtils;

/**
 * A click opens the url given to the constructor through GaskUtils, using the clicked view's
 * context.
 */
class UrlClickableSpan extends ClickableSpan {
	private String url;

	UrlClickableSpan(String myText){
		url = myText;
	}

	@Override
	public void onClick(View widget) {
		GaskUtils.openUrl(widget.getContext(), url);
	}
}

package com.mirovik.sdaccountkey.util.view;

import android.text.style.ClickableSpan;
import android.view.View;

import com.mirovik.sdaccountkey.activity.gask.GaskHelper;

/**
 * A click opens the url given to the constructor through GaskHelper, using the clicked view's
 * context.
 */
class UrlClickableSpan extends ClickableSpan {
	private String url;

	UrlClickableSpan(String myText){
		url = myText;
	}

	@Override
	public void onClick(View widget) {
		GaskHelper.openUrl(widget.getContext(), url);
	}
}

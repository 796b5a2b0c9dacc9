package com.mirovik.sdaccountkey.util.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * 显示带链接的文字：文字中的HTML标签（font、b、br、img）生效，网址可点击打开。
 * 先setLinkText，再parseLinkText显示。
 */
public class LinkView extends TextView {

	private CharSequence linkText = "";
	private Html.ImageGetter imageGetter = null;

	public LinkView(Context context) {
		super(context);
	}

	public LinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLinkText(CharSequence text) {
		linkText = text == null ? "" : text;
		imageGetter = null;
	}

	/**
	 * @param imageGetter
	 *            提供HTML中img标签的图片
	 */
	public void setLinkText(String html, Html.ImageGetter imageGetter) {
		linkText = html == null ? "" : html;
		this.imageGetter = imageGetter;
	}

	public void parseLinkText() {
		// 已带样式的文字原样使用，字符串按HTML解析
		SpannableStringBuilder text = new SpannableStringBuilder(linkText instanceof Spanned ? linkText
				: Html.fromHtml(linkText.toString(), imageGetter, null));
		boolean hasLink = false;
		Matcher matcher = Patterns.WEB_URL.matcher(text);
		while (matcher.find()) {
			text.setSpan(new UrlClickableSpan(matcher.group()), matcher.start(), matcher.end(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			hasLink = true;
		}
		setText(text);
		if (hasLink) {
			setMovementMethod(LinkMovementMethod.getInstance());
		}
	}
}

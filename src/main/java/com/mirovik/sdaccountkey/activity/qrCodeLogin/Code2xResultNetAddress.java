/*
 * Activity that shows the content of a scanned QR code as a web address. loadCode reads the text
 * from code2x and passes it to showAddress, which classifies it with detectAddressType and splits
 * MEBKM and BOOKMARK entries into title and address with splitTitleAndUrl. It shows the address
 * underlined with the whole raw text below it, and a click passes the address and type to an
 * OpenUrlListener. Any key press leaves for the scanner.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.quararex.qrcode.Code2xInfo;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Code2xResultNetAddress extends BaseActivity
{
	final String  TAG = Code2xResultNetAddress.class.getSimpleName();

	private String code2xText = "";

	protected Code2xInfo code2x;

	private void reserved(long qualityFlag){
	}

	/**
	 * Returns 1 for MEBKM bookmarks, 2 for BOOKMARK entries, 3 for http,
	 * 4 for https, 5 for other web addresses and -1 otherwise.
	 */
	public static int detectAddressType(String text) {
		// Each pattern must match the whole text and the checks run in order, so a MEBKM entry
		// whose address starts with http still returns 1, and an http address ending in .com
		// returns 3 rather than 5.
		Matcher matcher = null;

		Pattern mebkmNetaddrPattern = Pattern.compile("MEBKM:TITLE:.+?URL:.+?", Pattern.CASE_INSENSITIVE);
		matcher = mebkmNetaddrPattern.matcher(text);
		if (matcher.matches()) {
			return 1;
		}

		Pattern bookmarkNetaddrPattern = Pattern.compile("BOOKMARK:SUB:.+?URL:.+?", Pattern.CASE_INSENSITIVE);
		matcher = bookmarkNetaddrPattern.matcher(text);
		if (matcher.matches()) {
			return 2;
		}

		Pattern httpUrlPattern = Pattern.compile("(http://.+?)", Pattern.CASE_INSENSITIVE);
		matcher = httpUrlPattern.matcher(text);
		if (matcher.matches()) {
			return 3;
		}

		Pattern httpsUrlPattern = Pattern.compile("(https://.+?)", Pattern.CASE_INSENSITIVE);
		matcher = httpsUrlPattern.matcher(text);
		if (matcher.matches()) {
			return 4;
		}

		// Matches text that ends in a dot followed by one to three of the bracketed characters, as
		// in a name ending in .com, with case ignored.
		Pattern commonUrlPattern = Pattern.compile("(.+(\\.)[com|net|cn|org|cc|tv|me]{1,3})", Pattern.CASE_INSENSITIVE);
		matcher = commonUrlPattern.matcher(text);
		if (matcher.matches()) {
			return 5;
		}

		return -1;
	}

	public static int splitTitleAndUrl(String sourceText, String titlePattern, String urlPattern, String[] split) {
		if (sourceText.length() == 0) {
			return -1;
		}
		// Lowered char by char so lowerText keeps the length of sourceText and its indexes fit
		// sourceText.
		char[] lowered = sourceText.toCharArray();
		for (int i = 0; i < lowered.length; i++) {
			lowered[i] = Character.toLowerCase(lowered[i]);
		}
		String lowerText = new String(lowered);
		titlePattern = titlePattern.toLowerCase(Locale.ENGLISH);
		urlPattern = urlPattern.toLowerCase(Locale.ENGLISH);

		String title = "";
		String url = "";
		int titleIndex = lowerText.lastIndexOf(titlePattern);
		int urlIndex = lowerText.lastIndexOf(urlPattern);
		if ((-1 == titleIndex) || (-1 == urlIndex)) {
			return -1;
		}
		title = sourceText.substring(titleIndex + titlePattern.length(), urlIndex);
		// Characters are removed from the end until no semicolon is left anywhere, so A;B; is cut
		// down to A, and each step is printed.
		while (-1 != title.lastIndexOf(";")) {
			System.out.println("         " + title);
			title = title.substring(0, title.length() - 1);
		}
		split[0] = title;

		url = sourceText.substring(urlIndex + urlPattern.length(), sourceText.length());
		while (-1 != url.lastIndexOf(";")) {
			System.out.println("         " + url);
			url = url.substring(0, url.length() - 1);
		}
		split[1] = url;

		return 0;
	}

	private void showAddress(String code2xText) {

		initBackOfActionBar();
		initTitleOfActionBar("扫描二维码信息");

		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvContent = (TextView) findViewById(R.id.tv_address);
		TextView tvTextContent = (TextView) findViewById(R.id.tv_content);
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvTextContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
		String title = "";
		String url = "";

		int addrType = detectAddressType(code2xText);
		// If the split fails, title and address stay empty and an empty underlined address is
		// shown.
		if (addrType == 1) {
			String[] split = new String[2];
			if (splitTitleAndUrl(code2xText, "TITLE:", "url:", split) == 0) {
				title = split[0];
				url = split[1];
			}
		} else if (addrType == 2) {
			String[] split = new String[2];
			if (splitTitleAndUrl(code2xText, "sub:", "url:", split) == 0) {
				title = split[0];
				url = split[1];
			}
		} else if ((addrType == 3) || (addrType == 4)) {
			title = "";
			url = code2xText;
		} else {
			title = "";
			url = code2xText;
		}

		tvTitle.setText(title);
		SpannableStringBuilder builder = new SpannableStringBuilder(url);
		builder.setSpan(new UnderlineSpan(), 0, url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvContent.setText(builder);
		// Shows the field set by loadCode, which holds the same string as the parameter when
		// called from there.
		tvTextContent.setText(this.code2xText);

		tvContent.setOnClickListener(new OpenUrlListener(this, url, addrType));
	}

	protected void loadCode() {
		this.code2xText = this.code2x.getContent();
		Log.d(this.TAG, "m_code2x=" + this.code2xText);
		showAddress(this.code2xText);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// any key returns to the scanner
		Code2xScan.reset();
		// Returning true consumes every key, so the base class never sees it. The scanner is
		// started and this screen finished.
		Intent intent = new Intent(this, Code2xScan_.class);
		reserved(0L);
		startActivity(intent);
		finish();
		return true;
	}
}

/*
 * Activity that shows the content of a scanned QR code as plain text. loadCode stores this
 * activity in context, reads the text from code2x and calls showText. showText fills two
 * scrollable text views and attaches a share listener to the ly_4 row and a retry listener to the
 * content view. Any key press leaves for the scanner.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.quararex.qrcode.Code2xInfo;

public class Code2xResultTextActivity extends BaseActivity
{
	final String TAG = Code2xResultTextActivity.class.getSimpleName();

	protected Code2xInfo code2x;

	String code2xText = "";

	/**
	 * Stays null until loadCode runs.
	 */
	Context context = null;

	private void reserved(long retry){
	}

	private void showText(String text) {

		initBackOfActionBar();
		initTitleOfActionBar("扫描二维码信息");

		TextView tvTextContent = (TextView) findViewById(R.id.tv_text_content);
		TextView tvContent = (TextView) findViewById(R.id.tv_content);
		tvTextContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
		// Both views show the field set by loadCode rather than the text parameter.
		tvTextContent.setText(this.code2xText);
		tvContent.setText(this.code2xText);
		Log.e(this.TAG, "-------:" + this.code2xText);

		RelativeLayout rl4Share = (RelativeLayout) findViewById(R.id.ly_4);
		rl4Share.setOnClickListener(new ResultTextShareListener(this));

		tvContent.setOnClickListener(new ResultTextRetryListener(this));
	}

	protected void loadCode() {
		this.context = this;
		this.code2xText = this.code2x.getContent();
		Log.d(this.TAG, "m_code2x=" + this.code2xText);
		showText(this.code2xText);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// any key returns to the scanner
		Code2xScan.reset();
		// Returning true consumes every key, so the base class never receives it.
		Intent intent = new Intent(this, Code2xScan_.class);
		reserved(0L);
		startActivity(intent);
		finish();
		return true;
	}
}

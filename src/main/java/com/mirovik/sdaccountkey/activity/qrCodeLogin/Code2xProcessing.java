/*
 * Activity that sends a QR-code login notification for the scanned code and shows the error
 * dialogs for it. startLogin calls requestQrLogin, which reads content and loginSnid from code2x,
 * shows a loading dialog and hands the parameters to SecurityRequest with a
 * ProcessingResultListener. The requested flag keeps later calls from sending again. Both dialog
 * methods build non-cancelable dialogs whose buttons report to the Processing listener classes,
 * and a released back key is recorded in backPressed.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.quararex.qrcode.Code2xInfo;

import java.util.HashMap;
import java.util.Map;

public class Code2xProcessing extends BaseActivity {
	private final String TAG = "Code2xProcessing";

	boolean backPressed;
	Handler handler = new ProcessingHandler(this);

	private String code2xText = "";
	protected Code2xInfo code2x;
	private boolean requested;

	public Code2xProcessing() {
		this.requested = false;
		this.backPressed = false;
	}

	/**
	 * Shows the failure with its error code. If building or showing that dialog throws, it logs
	 * the cause and falls back to a generic unknown-error dialog whose button uses
	 * ProcessingExitListener instead, shown only when context is non-null.
	 */
	void showErrorDialog(Context context, int errCode) {
		try {
			String msg = "二维码登录失败（错误码：" + errCode + "）";
			Builder builder = new Builder(context).setCancelable(false);
			Builder exitBuilder = builder.setTitle(R.string.error_title);
			exitBuilder = exitBuilder.setMessage(msg);
			exitBuilder.setPositiveButton(17039370, new ProcessingCancelListener(this)).show();
		} catch (Exception e) {
			Log.d("Code2xProcessing", "Exception e = " + e.getMessage());
			if (context == null) {
				Log.d("Code2xProcessing", "Exception context is null");
			} else {
				Log.d("Code2xProcessing", "Exception context is not null context = " + context);
			}
			String msg = getString(R.string.err_unknown);
			if (context != null) {
				Builder builder = new Builder(context).setCancelable(false);
				Builder exitBuilder = builder.setTitle(R.string.error_title);
				exitBuilder = exitBuilder.setMessage(msg);
				exitBuilder.setPositiveButton(17039370, new ProcessingExitListener(this)).show();
			}
		}
	}

	void showErrorMessage(Context context, String msg) {
		new Builder(context).setCancelable(false).setTitle(R.string.error_title).setMessage(msg)
				.setPositiveButton(17039370, new ProcessingDoneListener(this)).show();
	}

	/**
	 * code2x must be non-null here because getContent is called on it. requested is set only after
	 * sendLoginNotification returns, so if that call throws, a later call sends again.
	 */
	private void requestQrLogin() {
		// the request is sent only once per activity
		if (!this.requested) {
			this.code2xText = this.code2x.getContent();
			Log.d("Code2xProcessing", "m_code2x=" + this.code2xText);
			String code2x = this.code2xText;
			Map params = new HashMap();
			params.put("Code2X", code2x);
			Log.d("Code2xProcessing", "preParams.putCode2X=" + code2x);
			params.put("loginSnid", this.code2x.getLoginSnid());
			showDialogLoading("");
			SecurityRequest request = new SecurityRequest(this);
			request.sendLoginNotification(params, new ProcessingResultListener(this));
			this.requested = true;
		}
	}

	protected void startLogin() {
		requestQrLogin();
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Log.d("Code2xProcessing", "BackPressed");
			// The flag is only recorded, and the key release still goes on to the base class.
			this.backPressed = true;
			break;
		}

		return super.onKeyUp(keyCode, event);
	}
}

/*
 * Handles the auto-login result for the confirm web view. Code 0 reloads mOpenUrl with the login
 * ticket and source tag appended. -10801005 offers a dialog to re-verify because the login state
 * has expired. Any other code shows resultMsg in a one-button dialog.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.woa.android.callback.AutoLoginCallBack;

class AutoLoginCallback implements AutoLoginCallBack {
	final TxzConfirmWebviewActivity activity;
	AutoLoginCallback(TxzConfirmWebviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callBack(int resultCode, String resultMsg, String loginTicket) {
		if(resultCode == 0){
			String resultUrl = activity.mOpenUrl;
			// Picks the separator so the new parameters join any existing query: page?a=1 becomes
			// page?a=1&st=..., while page becomes page?st=....
			if(resultUrl.indexOf("?")>=0){
				resultUrl += "&";
			}else{
				resultUrl += "?";
			}
			resultUrl = resultUrl+ "st=" + loginTicket + "&source="+CommonUtils.getUserAgentTag();

			activity.mWebView.loadUrl(resultUrl);
		}else if(resultCode == -10801005){
			activity.showSimpleContentDialog("提示","您的登录态已失效，要继续使用该功能，需要重新验证手机!", new ReLoginClickListener(this),
					new CancelDialogClickListener(this));
		}else{
			activity.showOneBtnDialog("提示", resultMsg, new OneButtonDialogListener(this));
		}
	}
}

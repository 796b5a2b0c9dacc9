package com.mirovik.sdaccountkey.activity.common;

import com.mirovik.sdaccountkey.activity.BaseActivity;

/**
 * 登录失效提示：登录信息失效或手机卡更换时打开，确定后清除登录信息并回到首页
 */
public class TXZAlertActivity extends BaseActivity {

	protected void showAlert() {
		showOneBtnDialog("提示", "您的登录信息已失效，请重新登录。", new TxzAlertOkListener(this));
	}
}

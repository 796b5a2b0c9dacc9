package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Intent;
import android.widget.TextView;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.LoginCityProtectApi;
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApi;
import com.mirovik.sdaccountkey.model.PostRecord;

/**
 * One login record (extra dataIndex, an index into LoginLogFragment.records). For a login from an
 * unusual place the user confirms it was him, corrects the place, allows the place, or, when it
 * was not him, goes on to EmergencyHandlingActivity.
 */
public class LoginLogDetailActivity extends BaseActivity {

	static final int REQUEST_SELECT_PLACE = 1;

	int dataIndex = -1;
	PostRecord loginLog;
	LoginRecordApi logService;
	LoginCityProtectApi cityService;

	protected TextView accountText;
	protected TextView appText;
	protected TextView timeText;
	protected TextView ipText;
	protected TextView locationText;
	protected TextView noticeText;
	protected TextView tipText;

	protected void setupViews() {
		initBackOfActionBar();
		initTitleOfActionBar("登录详情");
		loadDetail();
	}

	/**
	 * Shows the record; an index the list no longer holds leaves the screen empty.
	 */
	protected void loadDetail() {
		if (dataIndex < 0 || dataIndex >= LoginLogFragment.records.size()) {
			return;
		}
		loginLog = (PostRecord) LoginLogFragment.records.get(dataIndex);
		accountText.setText(loginLog.getAccountName());
		appText.setText("应用：" + loginLog.getAppName());
		timeText.setText("时间：" + loginLog.getFullTime());
		ipText.setText("IP：" + loginLog.getIp());
		String location = loginLog.getLocation();
		if (loginLog.getStatus() == 1) {
			location = location + "（已纠正）";
		} else if (loginLog.getStatus() == 2) {
			location = location + "（已确认为本人登录）";
		}
		locationText.setText(location);
		if (loginLog.getStatus() == 0 && loginLog.isAbnormal()) {
			noticeText.setText("此次登录的地点不在你的常用登录地");
			tipText.setText("如果不是你本人登录，请立即处理");
		} else {
			noticeText.setText("");
			tipText.setText("");
		}
	}

	/**
	 * It was me: the place of this IP is right, then the record is marked confirmed (2).
	 */
	protected void confirmSelfLogin() {
		if (loginLog != null) {
			cityService.saveIpCity(loginLog.getAccountId(), loginLog.getIp(), loginLog.getCityCode(),
					new ConfirmSelfLoginCallback(this));
		}
	}

	/**
	 * The place is wrong: the user picks the right one (LoginLogSelectCountryActivity).
	 */
	protected void correctLoginPlace() {
		if (loginLog != null) {
			Intent intent = new Intent(this, LoginLogSelectCountryActivity_.class);
			intent.putExtra("sndaId", loginLog.getAccountId());
			startActivityForResult(intent, REQUEST_SELECT_PLACE);
		}
	}

	/**
	 * Allows logins from this record's place.
	 */
	protected void addLoginPlace() {
		if (loginLog != null) {
			cityService.addAccountLoginCity(loginLog.getAccountId(), loginLog.getCityCode(),
					new AddLoginPlaceCallback(this));
		}
	}

	/**
	 * It was not me.
	 */
	protected void handleClick() {
		if (loginLog != null) {
			EmergencyHandlingActivity_.intentBuilder(this).withData(loginLog).start();
		}
	}

	/**
	 * The picked place (extras country, code) becomes this IP's place on the server, then the
	 * record is marked corrected (1).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_SELECT_PLACE && resultCode == RESULT_OK && data != null && loginLog != null) {
			loginLog.setCity(data.getStringExtra("country"));
			loginLog.setCityCode(data.getStringExtra("code"));
			cityService.saveIpCity(loginLog.getAccountId(), loginLog.getIp(), loginLog.getCityCode(),
					new CorrectLoginPlaceCallback(this));
		}
	}
}

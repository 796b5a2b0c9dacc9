package com.mirovik.sdaccountkey.activity.consume;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.net.consumeprotect.ConsumeProtectApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费保护：一个账号允许消费点券的游戏（extras account、status、sndaId）。总开关开启时去选择游戏，关闭时确认后清空
 */
public class ConsumeProtectTotalSwitchActivity extends BaseActivity {

	String account;
	int status;
	String sndaId;
	ConsumeProtectApi protectApi;

	protected TextView accountText;
	protected SlipButton totalSwitch;
	protected LinearLayout gameLayout;
	protected ListView gameListView;
	protected TextView gameTitleText;
	protected TextView settingText;

	final List gameList = new ArrayList();
	ProtectGameAdapter gameAdapter;

	protected void setupViews() {
		accountText.setText(account);
		gameAdapter = new ProtectGameAdapter(this);
		gameListView.setAdapter(gameAdapter);
		totalSwitch.setNowChoose(status == 1);
		totalSwitch.SetOnChangedListener(new ProtectSwitchListener(this));
		gameLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 每次回到本页都重新读取允许消费的游戏
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showDialogLoading(getString(R.string.common_loading));
		protectApi.getAccountDetail(sndaId, new ProtectListCallback(this));
	}

	void onTotalSwitchChanged() {
		status = totalSwitch.isNowChoose() ? 1 : 0;
		gameLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		if (status == 1) {
			onStartClick();
		} else {
			showResetDialog();
		}
	}

	/**
	 * 确认后清空允许消费的游戏（ResetClickListener），取消由onClick处理
	 */
	protected void showResetDialog() {
		showSimpleContentDialog("消费保护", "清空后该账号不再限制游戏消费点券，确定清空？", "确定", "取消",
				new ResetClickListener(this), this);
	}

	void resetAllowedGames() {
		showDialogLoading(getString(R.string.ak_wait_2));
		protectApi.clearAccountGameList(sndaId, new ResetCallback(this));
	}

	/**
	 * 去设置/重新设置：选择允许消费点券的游戏
	 */
	protected void onStartClick() {
		Intent intent = new Intent(this, ConsumeProtectGameListActivity.class);
		intent.putExtra("sndaId", sndaId);
		intent.putExtra("account", account);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// 取消清空：开关回到开启
		if (v.getId() == R.id.btn_cancel) {
			hideDialogNow();
			status = 1;
			totalSwitch.setNowChoose(true);
			gameLayout.setVisibility(View.VISIBLE);
		}
	}
}

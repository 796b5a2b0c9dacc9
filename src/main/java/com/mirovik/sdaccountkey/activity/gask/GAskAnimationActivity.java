package com.mirovik.sdaccountkey.activity.gask;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.quararex.whq.android.view.roundImageView.NetImageView;

import java.util.List;
import java.util.Random;

/**
 * 发送成功页：问题已发给多少G友和达人。雷达动画，6个轮换的头像，每3秒增长的计数，
 * 秒数计时；30秒后自动关闭。
 */
public class GAskAnimationActivity extends BaseActivity {

	// extras
	protected int friendCount;
	protected int doctorCount;
	protected List userList;

	NetImageView[] avatarViews = new NetImageView[6];
	TextView friendCountView;
	TextView doctorCountView;
	TextView countdownText;
	int shownCount = 0;
	int seconds = 0;
	Random random = new Random();

	Handler handler = new Handler();
	Runnable ticker = new GAskAnimationTicker(this);
	Runnable countdownRunnable = new CountdownRunnable(this);

	// 视图注入完成后调用
	protected void initViews() {
		initTitleOfActionBar(getString(R.string.gask_ask_sent_title));
		initConfirmOfActionBar(getString(R.string.gask_ask_sent_done));
		int[] ids = { R.id.gask_anim_avatar_1, R.id.gask_anim_avatar_2, R.id.gask_anim_avatar_3,
				R.id.gask_anim_avatar_4, R.id.gask_anim_avatar_5, R.id.gask_anim_avatar_6 };
		for (int i = 0; i < ids.length; i++) {
			avatarViews[i] = (NetImageView) findViewById(ids[i]);
		}
		friendCountView = (TextView) findViewById(R.id.gask_anim_friend_count);
		doctorCountView = (TextView) findViewById(R.id.gask_anim_doctor_count);
		countdownText = (TextView) findViewById(R.id.gask_anim_seconds);
		handler.post(ticker);
		handler.post(countdownRunnable);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_rightbtn) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(ticker);
		handler.removeCallbacks(countdownRunnable);
		super.onDestroy();
	}
}

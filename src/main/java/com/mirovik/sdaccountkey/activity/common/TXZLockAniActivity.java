package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

import java.util.Timer;

/**
 * 锁定/解锁动画：从开始状态（extra startUnlocked）翻到相反状态，每0.5秒一次，第4次时关闭
 */
public class TXZLockAniActivity extends Activity {

	int flipCount = 0;
	boolean startUnlocked = false;
	View lockedView;
	View unlockedView;
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txz_lock_layout);
		startUnlocked = getIntent().getBooleanExtra("startUnlocked", false);
		lockedView = findViewById(R.id.ivLocked);
		unlockedView = findViewById(R.id.ivUnlocked);
		Timer timer = new Timer();
		timer.schedule(new LockAnimTimerTask(this, timer), 0, 500);
	}
}

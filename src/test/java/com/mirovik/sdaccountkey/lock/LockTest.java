package com.mirovik.sdaccountkey.lock;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport.RealSleep;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity;
import com.mirovik.sdaccountkey.activity.common.InputStartPwdActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.KeyLoginLockSettingActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.KeyLoginLockSetupActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockCheckActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockForgetActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockIntroActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZForgetGesturePwdNextActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSetStartPwdActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZStartPwdInputActivity_;
import com.quararex.GestureRecognition.LockPatternView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The local gesture and its checks, the one-key-login gesture on the server, its reset,
 * and the six-digit start password; driven through the screens as the app opens them, the
 * gestures drawn with the finger over the pattern view's cells.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealSleep.class)
public class LockTest {
	/** Cells 0, 1, 2, 5 (row * 3 + column) as the app stores them: Base64 of one char per cell. */
	private static final String KEY_0125 = "AAECBQ==";
	/** The same gesture as the stand-in's data file holds it. */
	private static final String SERVER_0125 = "\\u0000\\u0001\\u0002\\u0005";

	private StandInServer server;

	@Before
	public void freshProcess() {
		// Screens of earlier tests stay "started" under Robolectric; the app counts visible
		// screens in a static to see when it goes to the back, so each test starts a fresh count.
		ReflectionHelpers.setStaticField(BaseActivity.class, "sStartedCount", 0);
		ReflectionHelpers.setStaticField(BaseActivity.class, "sLeaveTime", 0L);
		InputStartPwdActivity.clearState();
	}

	// ---- local gesture

	@Test
	public void settingsRowSetsTheGestureDrawnTwice() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.ivSettingBtn).performClick();
		TXZSettingsActivity_ settings = open(screen(TXZSettingsActivity_.class));
		settings.findViewById(R.id.layoutStartPwd).performClick();
		LockSetupActivity_ lock = open(screen(LockSetupActivity_.class));
		assertEquals("请绘制解锁图案", info(lock));

		draw(lock, 0, 1, 2);
		assertEquals("至少连接4个点，请重新绘制", ShadowToast.getTextOfLatestToast());
		draw(lock, 0, 1, 2, 5);
		assertEquals("请再次绘制解锁图案", info(lock));
		assertFalse(prefs().contains("gusturelock_key"));
		draw(lock, 0, 1, 2, 5);
		assertEquals(KEY_0125, prefs().getString("gusturelock_key", null));
		assertTrue(lock.isFinishing());
	}

	@Test
	public void storedGestureIsVerifiedThenModifiedOrDeleted() throws Exception {
		online();
		prefs().edit().putString("gusturelock_key", KEY_0125).commit();
		unlocked();
		TXZSettingsActivity_ settings = open(TXZSettingsActivity_.class);
		settings.findViewById(R.id.layoutStartPwd).performClick();
		LockSetupActivity_ verify = open(screen(LockSetupActivity_.class));
		assertEquals("验证启动密码", ((TextView) verify.findViewById(R.id.tv_titlename)).getText());
		draw(verify, 0, 1, 2, 5);
		TXZSetStartPwdActivity_ startPwd = open(screen(TXZSetStartPwdActivity_.class));
		assertTrue(verify.isFinishing());

		// modify: a second drawing that differs starts over, then the new one is stored
		startPwd.findViewById(R.id.modify_pwd_layout).performClick();
		LockSetupActivity_ modify = open(screen(LockSetupActivity_.class));
		assertEquals("请绘制新的解锁图案", info(modify));
		draw(modify, 6, 7, 8, 5);
		draw(modify, 0, 4, 8, 5);
		assertEquals("两次绘制不一致，请重新绘制", info(modify));
		idleUntil(() -> "请绘制新的解锁图案".equals(info(modify)));
		draw(modify, 6, 7, 8, 5);
		draw(modify, 6, 7, 8, 5);
		assertEquals("BgcIBQ==", prefs().getString("gusturelock_key", null));

		// delete, after the confirmation
		startPwd.findViewById(R.id.delete_pwd_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs().contains("gusturelock_key"));
		assertEquals("删除软件启动密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(startPwd.isFinishing());
	}

	@Test
	public void fiveMissesInTheVerifyStepLockItForThirtySeconds() throws Exception {
		prefs().edit().putString("gusturelock_key", KEY_0125).commit();
		unlocked();
		Intent verifyStep = LockSetupActivity_.createIntent(RuntimeEnvironment.getApplication()).withStep(0).get();
		LockSetupActivity_ verify = open(verifyStep);
		draw(verify, 6, 7, 8);
		assertEquals("密码错误，还可以再输入4次", info(verify));
		for (int i = 0; i < 4; i++) {
			draw(verify, 6, 7, 8);
		}
		assertEquals("已连续输错5次，请30秒后重试", info(verify));
		assertEquals(5, prefs().getInt("gusturelock_count", 0));
		draw(verify, 0, 1, 2, 5);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		// the countdown runs each second
		idleUntil(() -> "已连续输错5次，请29秒后重试".equals(info(verify)));

		// a new visit during the lockout still shows it; 30 s after the last miss the gesture opens
		// the settings
		LockSetupActivity_ again = open(verifyStep);
		assertTrue(info(again).startsWith("已连续输错5次"));
		long missed = prefs().getLong("gusturelock_timestamp", 0);
		prefs().edit().putLong("gusturelock_timestamp", missed - 31000).commit(); // 31 s later
		draw(again, 0, 1, 2, 5);
		assertEquals(TXZSetStartPwdActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	// ---- checks: back at the front, and for a web page

	@Test
	public void returningToTheFrontAsksForTheGesture() throws Exception {
		prefs().edit().putString("gusturelock_key", KEY_0125).commit();
		ActivityController<TXZSetStartPwdActivity_> screen = Robolectric.buildActivity(TXZSetStartPwdActivity_.class).setup();
		Intent ask = nextScreen();
		assertEquals(LockActivity_.class.getName(), ask.getComponent().getClassName());
		ActivityController<LockActivity_> lock = Robolectric.buildActivity(LockActivity_.class, ask).setup();
		assertEquals("请绘制手势密码", info(lock.get()));
		draw(lock.get(), 0, 1, 2, 5);
		assertTrue(lock.get().isFinishing());
		lock.pause().stop().destroy();

		// back on the screen, no new check until the app has been in the back
		screen.pause().resume();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		idleUntil(() -> System.currentTimeMillis() > InputStartPwdActivity.unlockTime);
		screen.pause().stop();
		screen.restart().start().resume();
		assertEquals(LockActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void frontCheckLocksAfterFiveMissesAndBackLeavesTheApp() throws Exception {
		prefs().edit().putString("gusturelock_key", KEY_0125).commit();
		TXZSetStartPwdActivity_ below = open(TXZSetStartPwdActivity_.class);
		LockActivity_ lock = open(nextScreen());
		for (int i = 0; i < 5; i++) {
			draw(lock, 3, 4, 5, 8);
		}
		assertEquals("已连续输错5次，请30秒后重试", info(lock));
		draw(lock, 0, 1, 2, 5);
		assertFalse(lock.isFinishing());
		idleUntil(() -> "已连续输错5次，请29秒后重试".equals(info(lock)));

		lock.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(lock.isFinishing());
		assertTrue(below.isFinishing());
	}

	@Test
	public void webPageCheckCountsMissesAndPassesWithoutAGesture() throws Exception {
		prefs().edit().putString("gusturelock_key", KEY_0125).commit();
		unlocked();
		Intent intent = LockCheckActivity_.intent(RuntimeEnvironment.getApplication()).withMode(1).withUrl("u").get();
		LockCheckActivity_ check = open(intent);
		draw(check, 3, 4, 5, 8);
		assertEquals("密码错误，还可以再输入4次", info(check));
		for (int i = 0; i < 4; i++) {
			draw(check, 3, 4, 5, 8);
		}
		assertEquals("已连续输错5次，请30秒后重试", info(check));
		draw(check, 0, 1, 2, 5);
		assertFalse(check.isFinishing());
		idleUntil(() -> "已连续输错5次，请29秒后重试".equals(info(check)));

		prefs().edit().remove("gusturelock_key").commit();
		LockCheckActivity_ none = open(intent);
		assertTrue(none.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(none).getResultCode());
	}

	// ---- one-key-login gesture on the server

	@Test
	public void verifyTabSwitchAddsTheServerGesture() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		idleUntil(() -> main.findViewById(R.id.btnKvGesture) != null);
		main.findViewById(R.id.btnKvGesture).performClick();
		ActivityController<KeyLoginLockSettingActivity_> setting = Robolectric.buildActivity(
				KeyLoginLockSettingActivity_.class, screen(KeyLoginLockSettingActivity_.class)).setup();
		TextView explain = (TextView) setting.get().findViewById(R.id.tvKeyBlockDis);
		idleUntil(() -> "未开启手势密码，开启后登录需验证手势".equals(explain.getText().toString()));
		assertEquals(View.GONE, setting.get().findViewById(R.id.llPwdSetting).getVisibility());

		tap(setting.get().findViewById(R.id.gesture_block_btn));
		Intent add = nextScreen();
		assertEquals("add", add.getStringExtra("method"));
		KeyLoginLockSetupActivity_ setup = open(add);
		assertEquals("请绘制新的手势密码", info(setup));
		draw(setup, 0, 1, 2, 5);
		assertEquals("请再次绘制手势密码", info(setup));
		draw(setup, 0, 1, 2, 5);
		idleUntil(setup::isFinishing);
		assertEquals("设置手势密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("device").contains("\"gesture\":\"" + SERVER_0125 + "\""));

		setting.pause().resume();
		idleUntil(() -> "已开启手势密码，登录时需验证手势".equals(explain.getText().toString()));
		assertEquals(View.VISIBLE, setting.get().findViewById(R.id.llPwdSetting).getVisibility());
	}

	@Test
	public void serverGestureIsModifiedOldThenNew() throws Exception {
		server = startServer("\"gesture\": \"\"", "\"gesture\": \"" + SERVER_0125 + "\"");
		online();
		loggedIn();
		KeyLoginLockSettingActivity_ setting = open(KeyLoginLockSettingActivity_.class);
		idleUntil(() -> setting.findViewById(R.id.llPwdSetting).getVisibility() == View.VISIBLE);
		setting.findViewById(R.id.llPwdSetting).performClick();
		Intent modify = nextScreen();
		assertEquals("modify", modify.getStringExtra("method"));
		KeyLoginLockSetupActivity_ setup = open(modify);
		assertEquals("请绘制原手势密码", info(setup));

		// a wrong old gesture is refused by the server and asked again
		draw(setup, 3, 4, 5, 8);
		idleUntil(() -> dialogText().contains("手势密码错误"));
		idleUntil(() -> "请绘制原手势密码".equals(info(setup)));
		draw(setup, 0, 1, 2, 5);
		idleUntil(() -> "请绘制新的手势密码".equals(info(setup)));
		assertEquals("验证手势密码成功", ShadowToast.getTextOfLatestToast());
		draw(setup, 6, 7, 8, 5);
		draw(setup, 6, 7, 8, 5);
		idleUntil(setup::isFinishing);
		assertEquals("修改手势密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("device").contains("\"gesture\":\"\\u0006\\u0007\\u0008\\u0005\""));
	}

	@Test
	public void switchingOffRemovesTheServerGesture() throws Exception {
		server = startServer("\"gesture\": \"\"", "\"gesture\": \"" + SERVER_0125 + "\"");
		online();
		loggedIn();
		KeyLoginLockSettingActivity_ setting = open(KeyLoginLockSettingActivity_.class);
		idleUntil(() -> setting.findViewById(R.id.llPwdSetting).getVisibility() == View.VISIBLE);
		tap(setting.findViewById(R.id.gesture_block_btn));
		Intent remove = nextScreen();
		assertEquals("remove", remove.getStringExtra("method"));
		KeyLoginLockSetupActivity_ setup = open(remove);
		assertEquals("关闭手势密码", ((TextView) setup.findViewById(R.id.tv_titlename)).getText());
		draw(setup, 0, 1, 2, 5);
		idleUntil(setup::isFinishing);
		assertEquals("取消手势密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("device").contains("\"gesture\":\"\""));
	}

	// ---- forgotten gesture, intro

	@Test
	public void forgottenGestureIsResetAfterSmsCodeAndStaticPassword() throws Exception {
		server = startServer("\"gesture\": \"\"", "\"gesture\": \"" + SERVER_0125 + "\"");
		online();
		loggedIn();
		KeyLoginLockSettingActivity_ setting = open(KeyLoginLockSettingActivity_.class);
		idleUntil(() -> setting.findViewById(R.id.llReSetting).getVisibility() == View.VISIBLE);
		setting.findViewById(R.id.llReSetting).performClick();
		Intent forgetIntent = nextScreen();
		assertEquals(1, forgetIntent.getIntExtra("from", 0));
		TXZForgetGesturePwdActivity_ forget = open(forgetIntent);
		forget.findViewById(R.id.tvGetVerifyCode).performClick();
		idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) forget.findViewById(R.id.etVerifyCode)).setText(server.lastCode());
		forget.findViewById(R.id.tv_rightbtn).performClick();

		TXZForgetGesturePwdNextActivity_ next = open(screen(TXZForgetGesturePwdNextActivity_.class));
		idleUntil(LockTest::noPopup);
		((EditText) next.findViewById(R.id.etStaticPwd)).setText("alice-pass1");
		next.findViewById(R.id.tv_rightbtn).performClick();

		LockForgetActivity_ reset = open(screen(LockForgetActivity_.class));
		draw(reset, 6, 7, 8, 5);
		assertEquals("请再次绘制手势密码", info(reset));
		draw(reset, 6, 7, 8, 5);
		idleUntil(reset::isFinishing);
		assertEquals("重设手势密码成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("device").contains("\"gesture\":\"\\u0006\\u0007\\u0008\\u0005\""));
	}

	@Test
	public void forgottenGestureResetRefusedByTheServerShowsItsErrorAndStays() throws Exception {
		server = startServer("\"gesture\": \"\"", "\"gesture\": \"" + SERVER_0125 + "\"");
		online();
		loggedIn();
		// reached without the SMS and static password steps, so the server refuses the reset
		LockForgetActivity_ reset = open(LockForgetActivity_.class);
		draw(reset, 6, 7, 8, 5);
		draw(reset, 6, 7, 8, 5);
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("验证已失效"));
		assertFalse(reset.isFinishing());
		assertTrue(server.data("device").contains("\"gesture\":\"" + SERVER_0125 + "\""));
	}

	@Test
	public void forgetStepsRefuseAWrongCodeOrPassword() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZForgetGesturePwdActivity_ forget = open(TXZForgetGesturePwdActivity_.class);
		forget.findViewById(R.id.tvGetVerifyCode).performClick();
		idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
		EditText code = (EditText) forget.findViewById(R.id.etVerifyCode);
		code.setText("000000".equals(server.lastCode()) ? "111111" : "000000");
		forget.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(() -> dialogText().contains("短信验证码错误"));
		assertEquals(0, code.length());
		code.setText(server.lastCode());
		forget.findViewById(R.id.tv_rightbtn).performClick();

		TXZForgetGesturePwdNextActivity_ next = open(screen(TXZForgetGesturePwdNextActivity_.class));
		idleUntil(LockTest::noPopup);
		EditText pwd = (EditText) next.findViewById(R.id.etStaticPwd);
		pwd.setText("not-the-password");
		next.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(() -> dialogText().contains("安全密码错误"));
		assertEquals(0, pwd.length());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	// ---- six-digit start password, then the intro

	@Test
	public void sixDigitStartPasswordIsSetThenAskedForAndReplacedByTheIntro() throws Exception {
		TXZStartPwdInputActivity_ input = open(TXZStartPwdInputActivity_.class);
		EditText first = (EditText) input.findViewById(R.id.first_input_editext);
		EditText confirm = (EditText) input.findViewById(R.id.confirm_input_editext);
		first.setText("123456");
		confirm.setText("123457");
		input.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(() -> "密码不一致".equals(dialogText()));
		assertFalse(prefs().contains("start_pwd"));
		first.setText("123456");
		confirm.setText("123456");
		input.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("123456", prefs().getString("start_pwd", null));
		assertTrue(input.isFinishing());

		open(TXZSetStartPwdActivity_.class);
		InputStartPwdActivity_ check = open(screen(InputStartPwdActivity_.class));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText pwd = (EditText) dialog.findViewById(R.id.start_pwd_input);
		pwd.setText("654321");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("密码不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		pwd.setText("123456");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(check.isFinishing());
		assertFalse(prefs().contains("start_pwd"));
		assertTrue(InputStartPwdActivity.unlockTime > 0);
		LockIntroActivity_ intro = open(screen(LockIntroActivity_.class));
		assertEquals("手势密码", ((TextView) intro.findViewById(R.id.tv_titlename)).getText());
	}

	// ---- helpers

	/** Unlocked just now, as LockActivity and InputStartPwdActivity leave it. */
	private static void unlocked() {
		InputStartPwdActivity.unlockTime = System.currentTimeMillis();
	}

	private static String info(Activity a) {
		return ((TextView) a.findViewById(R.id.lock_info)).getText().toString();
	}

	/** The next screen of the given class the app starts, passing over others (e.g. the main tabs'). */
	private static Intent screen(Class<?> c) throws Exception {
		Intent next;
		int n = 0;
		do {
			next = nextScreen();
		} while (!c.getName().equals(next.getComponent().getClassName()) && n++ < 20);
		return next;
	}

	/** The app's loading (or other) popup is down. */
	private static boolean noPopup() {
		android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return w == null || !w.isShowing();
	}

	/** The text of the app's message dialog when one is up, else "". */
	private static String dialogText() {
		android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View v = w == null || !w.isShowing() ? null : w.getContentView().findViewById(R.id.tv_dialog_content);
		return v == null ? "" : ((TextView) v).getText().toString();
	}

	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws over the cells (row * 3 + column) in order with one finger, as a user would. */
	static void draw(Activity screen, int... cells) {
		LockPatternView v = (LockPatternView) screen.findViewById(R.id.lock_pattern);
		float w = (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) / 3f;
		float h = (v.getHeight() - v.getPaddingTop() - v.getPaddingBottom()) / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= cells.length; i++) {
			int cell = cells[Math.min(i, cells.length - 1)];
			float x = v.getPaddingLeft() + (cell % 3 + 0.5f) * w;
			float y = v.getPaddingTop() + (cell / 3 + 0.5f) * h;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i < cells.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, x, y, 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}

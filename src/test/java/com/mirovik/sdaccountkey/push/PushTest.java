package com.mirovik.sdaccountkey.push;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushGestureConfirmLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.OpenPushSlideConfirmLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushGestureMobileAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushGestureSndaAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushSlideMobileAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.PushSlideSndaAccountLogin_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TXZKeyLoginActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TxzConfirmWebviewActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TxzLoginPromotionActivity_;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.receiver.AkBootReceiver;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.mirovik.sdaccountkey.util.view.SlidButton;
import com.quararex.GestureRecognition.LockPatternView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The push channel and login confirmation: the app's own socket client joins the
 * stand-in's push port, the stand-in pushes over it, and the screens the app opens answer the
 * stand-in; then the rules and error paths these rest on.
 */
@RunWith(RobolectricTestRunner.class)
// a phone's screen: on the default 470dp one the confirm screens' pattern pad gets no room
@Config(shadows = StartSupport.RealSleep.class, qualifiers = "w360dp-h640dp")
public class PushTest {
	private StandInServer server;
	/** The session key of the login pushed last. */
	private String key;

	@Before
	public void freshDispatcher() {
		// the dispatcher is a process-wide singleton holding the Application; each test has its own
		new PushNotifier();
	}

	@After
	public void disconnect() {
		if (server != null) {
			server.stop();
		}
		// logged out, the monitor drops its client; the flags are static and outlive the test
		prefs().edit().clear().commit();
		PushMonitor.checkConnection();
		PushMonitor.notifyDisconnect();
		System.clearProperty("sdaccountkey.server");
	}

	/** The connection service as the system runs it for a start intent. */
	private static void run(Intent service) {
		Robolectric.buildService(AkConnectService.class, service).create().startCommand(0, 1);
	}

	/** The push host the server named stored, the service started: the socket logs in. */
	private void connect() throws Exception {
		online();
		prefs().edit().putString("ak_main_push_ip", server.pushAddress()).commit();
		run(new Intent(RuntimeEnvironment.getApplication(), AkConnectService.class));
		idleUntil(() -> server.pushLoggedIn() && PushMonitor.isLoggedIn());
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Draws a pattern through the cells (row * 3 + column) with the finger, as a user would. */
	private static void draw(LockPatternView v, int... cells) {
		float w = v.getWidth() / 3f, h = v.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < cells.length; i++) {
			x = (cells[i] % 3 + 0.5f) * w;
			y = (cells[i] / 3 + 0.5f) * h;
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Drags the slider's handle from the left end to the right end. */
	private static void slide(SlidButton b) {
		long t = SystemClock.uptimeMillis();
		float y = b.getHeight() / 2f;
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, b.getWidth(), y, 0));
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, b.getWidth(), y, 0));
	}

	/** Pushes a login of the given kind and opens the screen the app starts for it. */
	private <T extends android.app.Activity> T pushLogin(int appid) throws Exception {
		key = server.pushLoginConfirm(appid, null);
		return open(nextScreen());
	}

	/** The confirmation code the stand-in gave the pushed login. */
	private String code() {
		String confirms = server.data("confirms");
		int at = confirms.indexOf("\"code\":\"", confirms.indexOf(key)) + 8;
		return confirms.substring(at, at + 4);
	}

	/** The stand-in's device has the gesture 0-3-6-7 (an L). */
	private static final String[] GESTURE = { "\"gesture\": \"\"", "\"gesture\": \"\\u0000\\u0003\\u0006\\u0007\"" };

	/** The app knows a gesture is set (as the gesture status query leaves it). */
	private static void gestureSet() {
		prefs().edit().putBoolean("ak_gesture_pwd_valid", true).commit();
	}

	// --- the push connection ---

	@Test
	public void oneKeyButtonOfTheMainScreenShowsTheConnectionToThePushHostTheServerNamed() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		idleUntil(() -> server.pushAddress().equals(prefs().getString("ak_main_push_ip", null)));
		idleUntil(() -> main.findViewById(R.id.btnKvLogin) != null);
		main.findViewById(R.id.btnKvLogin).performClick();
		Intent next;
		do {
			next = nextScreen();
		} while (!TXZKeyLoginActivity_.class.getName().equals(next.getComponent().getClassName()));
		TXZKeyLoginActivity_ keyLogin = open(next);
		idleUntil(() -> text(keyLogin, R.id.state_textview).equals("已联网，可接收登录请求"));
		assertTrue(server.pushLoggedIn());
	}

	@Test
	public void keyLoginScreenShowsAFailedConnectionAndReconnectsOnATap() throws Exception {
		server = startServer();
		online();
		loggedIn();
		String address = server.pushAddress();
		server.stop();
		prefs().edit().putString("ak_main_push_ip", address).commit();
		TXZKeyLoginActivity_ keyLogin = open(TXZKeyLoginActivity_.class);
		idleUntil(() -> text(keyLogin, R.id.state_textview).equals("未连接服务器，点击重连"));
		assertFalse(PushMonitor.isLoggedIn());

		server = startServer();
		prefs().edit().putString("ak_main_push_ip", server.pushAddress()).commit();
		keyLogin.findViewById(R.id.state_relativelayout).performClick();
		idleUntil(() -> text(keyLogin, R.id.state_textview).equals("已联网，可接收登录请求"));
		assertTrue(server.pushLoggedIn());
	}

	@Test
	public void serviceLogsInAndEachLaterStartKeepsTheSocketAlive() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		idleUntil(() -> server.pushKeepAlives() == 1);
		run(new Intent(RuntimeEnvironment.getApplication(), AkConnectService.class));
		idleUntil(() -> server.pushKeepAlives() == 2);
		assertTrue(PushMonitor.isLoggedIn());
	}

	@Test
	public void connectivityChangeStartsTheConnectionOnlyWhenLoggedIn() {
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		new AkBootReceiver().onReceive(RuntimeEnvironment.getApplication(), change);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		loggedIn();
		new AkBootReceiver().onReceive(RuntimeEnvironment.getApplication(), change);
		assertEquals(AkConnectService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pushLoginTheServerRefusesLogsTheAppOut() throws Exception {
		server = startServer();
		loggedIn();
		prefs().edit().putString("ak_main_token", "stale-token").commit();
		online();
		prefs().edit().putString("ak_main_push_ip", server.pushAddress()).commit();
		run(new Intent(RuntimeEnvironment.getApplication(), AkConnectService.class));
		idleUntil(() -> !prefs().contains("ak_main_token"));
		assertFalse(server.pushLoggedIn());
	}

	// --- incoming pushes ---

	@Test
	public void noticeBecomesANotificationThatOpensTheMessageCenterAndVibrates() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		server.pushNotice("账号安全提醒");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		idleUntil(() -> shadowOf(nm).getNotification(888888) != null);
		Notification n = shadowOf(nm).getNotification(888888);
		assertEquals("您有2条未读消息", shadowOf(n).getContentText().toString());
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MsgCenterActivity_.class.getName(), opens.getComponent().getClassName());
		assertEquals(3, opens.getIntExtra("tab", 0));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		idleUntil(() -> server.pushAcks().size() == 1);
		assertTrue(server.pushAcks().get(0).contains("receive MsgCenter notify"));
	}

	@Test
	public void noticeVibratesOnlyWhenSetAndAtMostOnceIn20Seconds() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		prefs().edit().putBoolean("msg_setting_iszd", false).commit();
		server.pushNotice("第一条");
		idleUntil(() -> server.pushAcks().size() == 1);
		assertFalse(shadowOf(vibrator).isVibrating());
		// switched on again, but the first notice started the 20 s quiet time
		prefs().edit().putBoolean("msg_setting_iszd", true).commit();
		server.pushNotice("第二条");
		idleUntil(() -> server.pushAcks().size() == 2);
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	// --- confirming a login on its screen ---

	@Test
	public void sndaLoginIsConfirmedByTheGestureAfterAWrongOne() throws Exception {
		server = startServer(GESTURE);
		loggedIn();
		gestureSet();
		connect();
		PushGestureSndaAccountLogin_ screen = pushLogin(10001);
		assertEquals("风云online", text(screen, R.id.app_textview));
		assertEquals("alice01", text(screen, R.id.account_textview));
		assertEquals(code(), text(screen, R.id.code_textview));
		LockPatternView pattern = (LockPatternView) screen.findViewById(R.id.lock_pattern);
		draw(pattern, 0, 1, 2, 5);
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手势密码错误, 错误码[-10244002]", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		draw(pattern, 0, 3, 6, 7);
		idleUntil(screen::isFinishing);
		assertEquals("confirmed", server.confirmState(key));
		assertEquals("已确认,正在登录...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobileLoginGestureScreenSendsNoShortPatternAndClosesAfterThreeWrongOnes() throws Exception {
		server = startServer(GESTURE);
		loggedIn();
		gestureSet();
		connect();
		PushGestureMobileAccountLogin_ screen = pushLogin(10003);
		assertEquals("155****1234", text(screen, R.id.account_textview));
		LockPatternView pattern = (LockPatternView) screen.findViewById(R.id.lock_pattern);
		draw(pattern, 0, 1, 2);
		assertEquals(screen.getString(R.string.lockpattern_recording_incorrect_too_short), text(screen, R.id.tvValidateTitle));
		for (int i = 1; i <= 3; i++) {
			draw(pattern, 2, 5, 8, 7);
			int tries = i;
			idleUntil(() -> ShadowToast.shownToastCount() == tries);
			assertEquals(i == 3, screen.isFinishing());
		}
		assertEquals("pending", server.confirmState(key));
	}

	@Test
	public void sndaLoginIsConfirmedBySlidingWhenNoGestureIsSet() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		PushSlideSndaAccountLogin_ screen = pushLogin(10001);
		assertEquals("风云online", text(screen, R.id.app_textview));
		assertEquals("alice01", text(screen, R.id.account_textview));
		slide((SlidButton) screen.findViewById(R.id.confirm_sliding_unlock_view));
		idleUntil(screen::isFinishing);
		assertEquals("confirmed", server.confirmState(key));
	}

	@Test
	public void mobileLoginIsRejectedOnItsSlideScreen() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		PushSlideMobileAccountLogin_ screen = pushLogin(10003);
		assertEquals("155****1234", text(screen, R.id.account_textview));
		assertEquals(code(), text(screen, R.id.code_textview));
		screen.findViewById(R.id.reject_imageview).performClick();
		idleUntil(screen::isFinishing);
		assertEquals("rejected", server.confirmState(key));
		assertEquals("您拒绝了本次登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openLoginShowsTheServersItemsAndIsConfirmedByTheGesture() throws Exception {
		server = startServer(GESTURE);
		loggedIn();
		gestureSet();
		connect();
		OpenPushGestureConfirmLogin_ screen = pushLogin(10004);
		assertEquals("应用", text(screen, R.id.tvAppLabel));
		assertEquals("风云online", text(screen, R.id.app_textview));
		assertEquals(code(), text(screen, R.id.code_textview));
		draw((LockPatternView) screen.findViewById(R.id.lock_pattern), 0, 3, 6, 7);
		idleUntil(screen::isFinishing);
		assertEquals("confirmed", server.confirmState(key));
		assertEquals("确认登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void openLoginIsRejectedOnItsSlideScreen() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		OpenPushSlideConfirmLogin_ screen = pushLogin(10004);
		assertEquals("alice01", text(screen, R.id.account_textview));
		screen.findViewById(R.id.reject_imageview).performClick();
		idleUntil(screen::isFinishing);
		assertEquals("rejected", server.confirmState(key));
	}

	@Test
	public void aLoginPushedWhileItsConfirmScreenIsOpenReplacesTheOneShown() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		String first = server.pushLoginConfirm(10001, null);
		ActivityController<PushSlideSndaAccountLogin_> slide = Robolectric.buildActivity(PushSlideSndaAccountLogin_.class, nextScreen()).setup();
		key = server.pushLoginConfirm(10001, "天龙八部");
		// the screen is single-task: the system hands the new push to the open one
		slide.newIntent(nextScreen());
		assertEquals("天龙八部", text(slide.get(), R.id.app_textview));
		slide((SlidButton) slide.get().findViewById(R.id.confirm_sliding_unlock_view));
		idleUntil(slide.get()::isFinishing);
		assertEquals("confirmed", server.confirmState(key));
		assertEquals("pending", server.confirmState(first));
		// the gesture form, and both forms of an open login
		List<Class<? extends android.app.Activity>> screens = List.of(PushGestureSndaAccountLogin_.class,
				OpenPushSlideConfirmLogin_.class, OpenPushGestureConfirmLogin_.class);
		for (Class<? extends android.app.Activity> screen : screens) {
			int appid = screen == PushGestureSndaAccountLogin_.class ? 10001 : 10004;
			server.pushLoginConfirm(appid, null);
			ActivityController<? extends android.app.Activity> open = Robolectric.buildActivity(screen, nextScreen().setClass(RuntimeEnvironment.getApplication(), screen)).setup();
			server.pushLoginConfirm(appid, "天龙八部" + appid);
			open.newIntent(nextScreen().setClass(RuntimeEnvironment.getApplication(), screen));
			assertEquals(screen.getName(), "天龙八部" + appid, text(open.get(), R.id.app_textview));
		}
	}

	@Test
	public void confirmScreenCountsDownAndClosesOnItsOwn() throws Exception {
		server = startServer();
		loggedIn();
		connect();
		PushSlideSndaAccountLogin_ screen = pushLogin(10001);
		idleUntil(() -> text(screen, R.id.counter_textview).equals("59\""));
		// the last second of the 60 s the resource gives
		ReflectionHelpers.setField(screen, "delaySeconds", 1);
		idleUntil(screen::isFinishing);
		assertEquals("pending", server.confirmState(key));
	}

	// --- web confirmation and the login promotion ---

	@Test
	public void webConfirmationOpensTheServersPageWithTheSession() throws Exception {
		server = startServer();
		online();
		pastFirstRun();
		open(AkSplashActivity_.class);
		nextScreen(); // logged in by phone; the login named the push host
		connect();
		key = server.pushLoginConfirm(10002, null);
		TxzConfirmWebviewActivity_ screen = open(nextScreen());
		WebView web = (WebView) screen.findViewById(R.id.wv_content);
		idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("/fk/pushlogin/confirm_page?sessionKey=" + key + "&st="));
		assertEquals("登录确认", text(screen, R.id.title_textview));
		screen.findViewById(R.id.iv_close).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loginToAGameWithAPromotionNotifiesAndOffersThePromotion() throws Exception {
		server = startServer();
		loggedIn();
		open(TXZFirstActivity_.class); // the app start fetches the promotions
		idleUntil(() -> server.requests().contains("auth.service.example/app/activity/loginJump"));
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		connect();
		server.pushLoginRecord("101");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		idleUntil(() -> shadowOf(nm).getNotification(888890) != null);
		Intent opens = shadowOf(shadowOf(nm).getNotification(888890).contentIntent).getSavedIntent();
		assertEquals(TXZMainActivity_.class.getName(), opens.getComponent().getClassName());
		assertEquals(1, opens.getIntExtra("gotoFirstLoginLogDetail", 0));

		TxzLoginPromotionActivity_ popup = open(nextScreen());
		popup.onWindowFocusChanged(true);
		assertTrue(((TextView) dialogView(R.id.tv_dialog_content)).getText().toString().contains(" 于"));
		Button go = (Button) dialogView(R.id.btn_confirm);
		assertEquals("去看看", go.getText().toString());
		go.performClick();
		Intent page = nextScreen();
		assertEquals(CommonNavigationActivity_.class.getName(), page.getComponent().getClassName());
		JsBridgeUrl model = (JsBridgeUrl) page.getSerializableExtra("navigationModel");
		assertEquals("http://g.portal.example/promo/101.html", model.getParams().get("encodeUrl"));
		assertTrue(popup.isFinishing());
	}
}

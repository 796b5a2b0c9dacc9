package com.mirovik.sdaccountkey.push;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TXZKeyLoginActivity_;
import com.mirovik.sdaccountkey.receiver.AkBootReceiver;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.mirovik.sdaccountkey.util.view.SlidButton;
import com.quararex.GestureRecognition.LockPatternView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StandInServer;

/**
 * The push channel and login confirmation (issue 8): the app's own socket client joins the
 * stand-in's push port, the stand-in pushes over it, and the screens the app opens answer the
 * stand-in; then the rules and error paths these rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	private StandInServer server;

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

	/** Logged in, the push host the server named stored, the service started: the socket logs in. */
	private void connect() throws Exception {
		online();
		loggedIn();
		prefs().edit().putString("ak_main_push_ip", server.pushAddress()).commit();
		run(new Intent(RuntimeEnvironment.getApplication(), AkConnectService.class));
		idleUntil(() -> server.pushLoggedIn() && PushMonitor.isLoggedIn());
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Draws a pattern through the cells (row * 3 + column) with the finger, as a user would. */
	static void draw(LockPatternView v, int... cells) {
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
	static void slide(SlidButton b) {
		long t = SystemClock.uptimeMillis();
		float y = b.getHeight() / 2f;
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, b.getWidth(), y, 0));
		b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, b.getWidth(), y, 0));
	}

	// --- job 1: the push connection ---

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
	public void serviceLogsInAndKeepsAlive() throws Exception {
		server = startServer();
		connect();
		// a later start on the logged-in socket sends a keep-alive, which the server answers
		PushMonitor.loggedIn = false;
		run(new Intent(RuntimeEnvironment.getApplication(), AkConnectService.class));
		idleUntil(PushMonitor::isLoggedIn);
	}
}

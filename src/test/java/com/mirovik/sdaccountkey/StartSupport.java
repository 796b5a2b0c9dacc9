package com.mirovik.sdaccountkey;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.mirovik.sdaccountkey.activity.home.DynamicPasswordFragment;
import com.mirovik.sdaccountkey.activity.home.HomeLoginsFragment;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogFragment;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.whq.android.util.AppLauncher;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * Test helpers for the start path: the stand-in server the app is pointed at, the app's stored
 * settings, and following the screens the app opens.
 */
public final class StartSupport {
	private static final List<StandInServer> RUNNING = new ArrayList<>();

	private StartSupport() {
	}

	/**
	 * SystemClock.sleep sleeps, as on a device (the test clock would return at once, and the main
	 * screen's banner thread, which sleeps 5 s between pages, would flood the main looper).
	 */
	@Implements(SystemClock.class)
	public static class RealSleep extends ShadowPausedSystemClock {
		@Implementation
		protected static void sleep(long ms) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** Starts the stand-in (data file edited by the replace pairs) and points the app at it. */
	public static StandInServer startServer(String... replace) throws Exception {
		Path data = Paths.get("stubs/server/data.json");
		if (replace.length > 0) {
			String s = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
			for (int i = 0; i < replace.length; i += 2) {
				s = s.replace(replace[i], replace[i + 1]);
			}
			data = Files.createTempFile("data", ".json");
			Files.write(data, s.getBytes(StandardCharsets.UTF_8));
		}
		StandInServer server = new StandInServer(data);
		server.start();
		RUNNING.add(server);
		System.setProperty("sdaccountkey.server", server.baseUrl());
		return server;
	}

	/** After each test (TestAkApplication): the test's servers stop and the app sends to its own hosts again. */
	static void stopServers() {
		for (StandInServer server : RUNNING) {
			server.stop();
		}
		RUNNING.clear();
		System.clearProperty("sdaccountkey.server");
	}

	/** The test device's networks are connected but carry no type name, which the app reads. */
	public static void online() {
		for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
			ReflectionHelpers.setField(info, "mTypeName",
					info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
		}
	}

	public static void offline() {
		for (NetworkInfo info : connectivity().getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		shadowOf(connectivity()).setActiveNetworkInfo(null);
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/** The installed version, as the update check sends it. */
	public static void version(String name) {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = name;
	}

	/** A view of the dialog the app shows (a centred PopupWindow), once a dialog holding it is up. */
	public static View dialogView(int id) throws Exception {
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
						.findViewById(id) != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("ak_globl_setting", 0);
	}

	/** Agreement given and the first-run guide seen for this version. */
	public static void pastFirstRun() {
		prefs().edit().putInt("ak_first_privace", 1).putString("txz_guide_view_verson",
				CommonUtils.getUserAgentTag() + "|" + AppLauncher.getVersionCode(RuntimeEnvironment.getApplication()))
				.commit();
	}

	/** Logged in as the data file's phone with its token, authorised just now. */
	public static void loggedIn() {
		pastFirstRun();
		prefs().edit().putString("ak_main_phonenum", "15550001234").putString("ak_main_token", "preset-token-0001")
				.putLong("txz_last_author_time", System.currentTimeMillis()).commit();
	}

	/** Runs the main looper until the condition holds (network replies arrive on other threads). */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// java.time reads the real clock; System.currentTimeMillis follows Robolectric's paused one
		long end = java.time.Instant.now().toEpochMilli() + 180000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", java.time.Instant.now().toEpochMilli() < end);
			Thread.sleep(20);
		}
	}

	/** Runs the looper with the clock moving, so layout, animations and timers progress. */
	public static void runUntil(Callable<Boolean> condition) throws Exception {
		idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return condition.call();
		});
	}

	/** The main screen keeps these in statics; a test calls this to start as a fresh app would. */
	public static void freshMainScreen() {
		TXZMainActivity.pendingTab = -1;
		HomeLoginsFragment.pendingTabIndex = -1;
		LoginLogFragment.requestedMode = 0;
		// the shared password controller, as made before any seed is stored
		DynamicPwdKeyController keys = new DynamicPwdKeyController(RuntimeEnvironment.getApplication());
		keys.init();
		DynamicPasswordFragment.setDynamicKeyManager(keys);
	}

	/** The next screen the app starts, waiting for it. */
	public static Intent nextScreen() throws Exception {
		idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Intent intent) throws Exception {
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(c, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	public static <T extends Activity> T open(Class<T> c) throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** A view of the activity's own dialog window (BaseActivity reuses one), once it is up. */
	public static View dialogView(Activity activity, int id) throws Exception {
		idleUntil(() -> {
			android.widget.PopupWindow w = ReflectionHelpers.getField(activity, "mDialogPopWindow");
			return w != null && w.isShowing();
		});
		android.widget.PopupWindow w = ReflectionHelpers.getField(activity, "mDialogPopWindow");
		return w.getContentView().findViewById(id);
	}
}

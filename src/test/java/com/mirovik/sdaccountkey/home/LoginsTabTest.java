package com.mirovik.sdaccountkey.home;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.KeyLoginLockSettingActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TXZKeyLoginActivity_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan_;
import com.mirovik.sdaccountkey.activity.widgit.AkWidgetStubActivity_;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;
import com.mirovik.sdaccountkey.widget.AkWidgetProvider;


import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The logins tab: its four pages and unread flag, one-key verification, the dynamic
 * password and the home-screen widget, driven from the main screen against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class LoginsTabTest {
	private static final String REQUEST_PWD = "com.mirovik.akaccountkey.widget.REQUEST_PWD";
	private static final int[] DIGITS = { R.id.ivDpDigit1, R.id.ivDpDigit2, R.id.ivDpDigit3, R.id.ivDpDigit4,
			R.id.ivDpDigit5, R.id.ivDpDigit6 };
	private static final int[] AREAS = { R.id.dk_pwd_area_1, R.id.dk_pwd_area_2, R.id.dk_pwd_area_3,
			R.id.dk_pwd_area_4, R.id.dk_pwd_area_5, R.id.dk_pwd_area_6 };

	private StandInServer server;

	/** The screens keep these in statics; each test starts as a fresh app would. */
	@Before
	public void freshStatics() {
		freshMainScreen();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static int resId(View root, int id) {
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The password of the stored seed at this moment, as a newly made controller computes it. */
	private static String currentPassword() {
		DynamicPwdKeyController controller = new DynamicPwdKeyController(app());
		controller.init();
		return new String(controller.generatePassword().danamicpwd);
	}

	/** Whether the six images show the letters of the password (drawables prefix + letter). */
	private static boolean shows(View root, String prefix, int[] ids, String password) {
		for (int i = 0; i < ids.length; i++) {
			int letter = app().getResources().getIdentifier(prefix + Character.toLowerCase(password.charAt(i)),
					"drawable", app().getPackageName());
			if (resId(root, ids[i]) != letter) {
				return false;
			}
		}
		return true;
	}

	private static void drainScreens() {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
	}

	private TXZMainActivity_ loginsTab() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		drainScreens();
		return main;
	}

	@Test
	public void loginsTabJoinsFourPagesAndTheLogPageClearsTheUnreadFlag() throws Exception {
		TXZMainActivity_ main = loginsTab();
		ViewPager pager = (ViewPager) main.findViewById(R.id.vpLogins);
		assertEquals(4, pager.getAdapter().getCount());
		View logTab = main.findViewById(R.id.rlTabLoginLog);
		// two of the data file's records are unread
		runUntil(() -> resId(logTab, R.id.ivBigIcon) == R.drawable.v6_icon_log_on_flag);
		assertEquals(R.drawable.v6_icon_log_flag, resId(logTab, R.id.ivRightSmallIcon));

		logTab.performClick();
		assertEquals(3, pager.getCurrentItem());
		runUntil(() -> resId(logTab, R.id.ivBigIcon) == R.drawable.v6_icon_log_on);
		assertFalse(server.data("loginRecords").contains("\"readStatus\":0"));
		main.findViewById(R.id.rlTabVerify).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void keyVerificationShowsItsTipAndOpensItsThreeScreens() throws Exception {
		TXZMainActivity_ main = loginsTab();
		TextView tip = (TextView) main.findViewById(R.id.tvKvTip);
		runUntil(() -> "游戏登录时点一下就能确认".equals(tip.getText().toString()));

		main.findViewById(R.id.btnKvLogin).performClick();
		assertEquals(TXZKeyLoginActivity_.class.getName(), nextScreen().getComponent().getClassName());
		main.findViewById(R.id.btnKvGesture).performClick();
		assertEquals(KeyLoginLockSettingActivity_.class.getName(), nextScreen().getComponent().getClassName());
		tip.performClick();
		Intent help = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), help.getComponent().getClassName());
		assertEquals("http://help.app.example/ff/static/v6_help_key.html", help.getStringExtra("plugin_url"));
		assertEquals("一键验证", help.getStringExtra("plugin_name"));
	}

	@Test
	public void dynamicPasswordFetchesASeedShowsItsLettersCountsDownAndOpensHelp() throws Exception {
		TXZMainActivity_ main = loginsTab();
		main.findViewById(R.id.rlTabDynamicPwd).performClick();
		// no seed yet: the page asks the key server for one, then draws the password of that seed
		runUntil(() -> prefs().contains("ak_dk_seed_index") && shows(main.findViewById(R.id.vpLogins), "v6_dm_", DIGITS, currentPassword()));
		assertEquals(new JSONObject(server.data("dynamicKey")).getString("Seed"), prefs().getString("ak_dk_seed_index", null));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> REQUEST_PWD.equals(i.getAction())));

		View wheel = main.findViewById(R.id.pwDynamicPwd);
		String shown = ReflectionHelpers.getField(wheel, "text");
		assertTrue(shown, shown.matches("([0-9]|[12][0-9]|30)\""));
		runUntil(() -> !shown.equals(ReflectionHelpers.getField(wheel, "text")));

		// refreshing asks again; the serial number keeps the seed
		main.findViewById(R.id.tvDpRefresh).performClick();
		runUntil(() -> server.requests().stream().filter("keys.example/fk/key/dynamic/seed"::equals).count() == 2);
		runUntil(() -> shows(main.findViewById(R.id.vpLogins), "v6_dm_", DIGITS, currentPassword()));

		main.findViewById(R.id.tvDpTip).performClick();
		Intent help = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), help.getComponent().getClassName());
		assertEquals("http://help.app.example/ff/static/v6_help_code.html", help.getStringExtra("plugin_url"));
	}

	@Test
	public void offlineEachPageShowsItsOwnFixedTip() throws Exception {
		offline();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		assertEquals("怎么使用一键验证？\r\n戳我！！", ((TextView) main.findViewById(R.id.tvKvTip)).getText().toString());
		assertEquals("怎么使用动态密码？\r\n戳我！！", ((TextView) main.findViewById(R.id.tvDpTip)).getText().toString());
	}

	@Test
	public void widgetShowsThePasswordRefreshesByItsAlarmAndItsButtonsOpenTheirScreens() throws Exception {
		server = startServer();
		online();
		loggedIn();
		long now = System.currentTimeMillis();
		// a seed as the key server hands it out; the clock stands a second into a 30 s period
		prefs().edit().putString("ak_dk_seed_index", "c2VlZC1vZi10aGUtd2lkZ2V0").putInt("ak_dk_type_index", 102)
				.putLong("ak_time_distance", now % 30000 - 1000).commit();
		AppWidgetManager widgets = AppWidgetManager.getInstance(app());
		int id = shadowOf(widgets).createWidget(AkWidgetProvider.class, R.layout.dkwigetlayout);
		String first = currentPassword();
		assertTrue(shows(shadowOf(widgets).getViewFor(id), "txz_dm_", AREAS, first));

		// placed: the system tells the provider, which sets its 30 s alarm
		new AkWidgetProvider().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(30000, alarm.interval);
		assertEquals(REQUEST_PWD, shadowOf(alarm.operation).getSavedIntent().getAction());
		// the next period comes and the alarm goes off
		prefs().edit().putLong("ak_time_distance", now % 30000 - 31000).commit();
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		String second = currentPassword();
		assertNotEquals(first, second);
		assertTrue(shows(shadowOf(widgets).getViewFor(id), "txz_dm_", AREAS, second));

		View widget = shadowOf(widgets).getViewFor(id);
		widget.findViewById(R.id.widget_pwd_layout).performClick();
		open(nextScreen());
		TXZMainActivity_ main = open(nextScreen());
		assertEquals(1, ((ViewPager) main.findViewById(R.id.vpLogins)).getCurrentItem());
		runUntil(() -> shows(main.findViewById(R.id.vpLogins), "v6_dm_", DIGITS, currentPassword()));
		drainScreens();
		widget.findViewById(R.id.widget_xcode_layout).performClick();
		Intent stub = nextScreen();
		assertEquals(AkWidgetStubActivity_.class.getName(), stub.getComponent().getClassName());
		open(stub);
		assertEquals(Code2xScan_.class.getName(), nextScreen().getComponent().getClassName());
		widget.findViewById(R.id.widget_pushlogin_layout).performClick();
		open(nextScreen());
		assertEquals(TXZKeyLoginActivity_.class.getName(), nextScreen().getComponent().getClassName());

		// the last one removed: the alarm stops
		new AkWidgetProvider().onReceive(app(), new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}

	@Test
	public void widgetWithoutLoginShowsPlaceholdersAndLeadsToTheFirstScreen() throws Exception {
		AppWidgetManager widgets = AppWidgetManager.getInstance(app());
		int id = shadowOf(widgets).createWidget(AkWidgetProvider.class, R.layout.dkwigetlayout);
		View widget = shadowOf(widgets).getViewFor(id);
		for (int area : AREAS) {
			assertEquals(R.drawable.v6_dm_dvi, resId(widget, area));
		}
		widget.findViewById(R.id.widget_pwd_layout).performClick();
		open(nextScreen());
		assertEquals(TXZFirstActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}
}

package com.mirovik.sdaccountkey;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.TXZAlertActivity_;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZExistAccountActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZFreshManGuideActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZLoadGuidNewFinishActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZNoAccountActivity_;
import com.mirovik.sdaccountkey.activity.home.HomeLoginsFragment;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.mirovik.sdaccountkey.receiver.AkBootReceiver;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The jobs of the start path, driven from the launcher as the app runs them, against the
 * stand-in server; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class StartTest {
	private StandInServer server;

	@Test
	public void appStartSetsUpItsServices() {
		assertSame(AkApplication.getInstance(), RuntimeEnvironment.getApplication());
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
		assertNotNull(AkApplication.getDataStore());
		assertNotNull(AkApplication.getCacheManager());
		assertNotNull(AkApplication.getAccountStore());
		assertTrue(ImageLoader.getInstance().isInited());
	}

	@Test
	public void firstRunGoesThroughGuideAndAgreementToSplash() throws Exception {
		online();
		open(TXZFirstActivity_.class);
		TXZFreshManGuideActivity_ guide = open(nextScreen());
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View next = pager.getChildAt(i).findViewById(R.id.next_textview);
			if (next.getVisibility() == View.VISIBLE) {
				next.performClick();
			}
		}

		TXZFirstActivity_ first = open(nextScreen());
		// the screen's layout is the one the first commit pins, with its views
		assertEquals(0x7f03009f, R.layout.txz_first);
		assertEquals(View.VISIBLE, first.findViewById(R.id.first_activity_layout).getVisibility());
		first.findViewById(R.id.private_textview).performClick();
		assertEquals(TXZPrivaceActivity_.class.getName(), nextScreen().getComponent().getClassName());
		first.findViewById(R.id.first_activity_btn).performClick();
		assertEquals(1, prefs().getInt("ak_first_privace", 0));
		assertEquals(AkSplashActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void splashLogsInByPhoneAndOpensTheBoundAccounts() throws Exception {
		server = startServer();
		online();
		pastFirstRun();
		open(AkSplashActivity_.class);
		Intent next = nextScreen();
		assertEquals(TXZExistAccountActivity_.class.getName(), next.getComponent().getClassName());
		assertEquals("1069000012345",
				shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("15550001234", prefs().getString("ak_main_phonenum", null));
		assertTrue(next.getStringExtra("data").startsWith("100000001:"));
	}

	@Test
	public void splashWhenLoggedInChecksForUpdatesAndOpensTheMainScreen() throws Exception {
		server = startServer();
		online();
		loggedIn();
		open(AkSplashActivity_.class);
		assertEquals(TXZMainActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertTrue(server.requests().contains("service.example/fk/app/check_update"));
		assertTrue(prefs().contains("ak_account_update"));
	}

	@Test
	public void splashDeepLinkOpensItsPage() throws Exception {
		loggedIn();
		Intent link = new Intent(RuntimeEnvironment.getApplication(), AkSplashActivity_.class);
		open(link.putExtra("nameUI", "ak_openapi_ui_loginrecord"));
		assertEquals(TXZMainActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertEquals(0, TXZMainActivity.pendingTab);
		assertEquals(3, HomeLoginsFragment.pendingTabIndex);
	}

	@Test
	public void existingAccountsAreListedThenTheMainScreen() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZExistAccountActivity_ exist = open(new Intent(RuntimeEnvironment.getApplication(),
				TXZExistAccountActivity_.class).putExtra("data", "100000001:alice01,100000002:bob02,"));
		ListView list = (ListView) exist.findViewById(R.id.account_list);
		idleUntil(() -> list.getAdapter().getCount() == 2);
		// the cached list holds ids only: a row shows the account's id
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("100000001", ((TextView) row.findViewById(R.id.account_name)).getText().toString());
		exist.findViewById(R.id.load_guid_next).performClick();
		assertEquals(TXZMainActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void withoutAccountsANewOneIsOpenedThenTheMainScreen() throws Exception {
		server = startServer("\"bound\": true", "\"bound\": false");
		online();
		loggedIn();
		TXZNoAccountActivity_ none = open(new Intent(RuntimeEnvironment.getApplication(),
				TXZNoAccountActivity_.class).putExtra("data", ""));
		idleUntil(() -> server.requests().contains("yaoshi.example/fk/yaoshi/account/list"));
		none.findViewById(R.id.load_guid_next).performClick();
		Intent finish = nextScreen();
		assertEquals(TXZLoadGuidNewFinishActivity_.class.getName(), finish.getComponent().getClassName());
		assertTrue(server.data("accounts").contains("\"bound\":true"));
		TXZLoadGuidNewFinishActivity_ done = open(finish);
		done.findViewById(R.id.load_guid_finish).performClick();
		assertEquals(TXZMainActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertTrue(prefs().getBoolean("ak_load_guide", false));
	}

	@Test
	public void mainScreenSwitchesTabsShowsTheNoticeAndLeavesOnSecondBack() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFrame1).getVisibility());
		main.findViewById(R.id.ivTabAccount).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFrame2).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.layoutFrame1).getVisibility());
		main.findViewById(R.id.ivTabRecommend).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFrame3).getVisibility());
		main.findViewById(R.id.ivTabSetting).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.layoutFrame4).getVisibility());

		// update check, then unread messages and activities: the notice shows
		idleUntil(() -> main.findViewById(R.id.ivHint).getVisibility() == View.VISIBLE);
		assertTrue(server.requests().contains("keyservice.example/fk/yaoshi/msgcenter/QueryMessageCount"));

		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleUntil(main::isFinishing);
	}

	/**
	 * The README's start command (mvn -q test -Dtest=StartTest#startCommand): a fresh install from
	 * the launcher to the main screen against the stand-in, printing each screen the app opens.
	 */
	@Test
	public void startCommand() throws Exception {
		server = startServer();
		System.out.println("stand-in server: " + server.baseUrl());
		online();
		TXZFirstActivity_ first = show(open(TXZFirstActivity_.class), "launcher");
		TXZFreshManGuideActivity_ guide = show(open(nextScreen()), "first-run guide, 5 pages");
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
		pager.setCurrentItem(4);
		for (int i = 0; i < pager.getChildCount(); i++) {
			View next = pager.getChildAt(i).findViewById(R.id.next_textview);
			if (next.getVisibility() == View.VISIBLE) {
				next.performClick();
			}
		}
		first = show(open(nextScreen()), "service agreement; agree");
		first.findViewById(R.id.first_activity_btn).performClick();
		show(open(nextScreen()), "splash: phone login, the login SMS sent");
		TXZExistAccountActivity_ exist = show(open(nextScreen()), "bound accounts; next");
		ListView list = (ListView) exist.findViewById(R.id.account_list);
		idleUntil(() -> list.getAdapter().getCount() > 0);
		exist.findViewById(R.id.load_guid_next).performClick();
		TXZMainActivity_ main = show(open(nextScreen()), "main screen");
		int[] tabs = { R.id.ivTabAccount, R.id.ivTabRecommend, R.id.ivTabSetting, R.id.ivTabLogin };
		String[] names = { "accounts", "recommend", "mine", "logins" };
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			System.out.println("  tab: " + names[i]);
		}
		System.out.println("requests: " + server.requests());
	}

	private static <T extends android.app.Activity> T show(T screen, String what) {
		System.out.println("screen: " + screen.getClass().getSimpleName() + " (" + what + ")");
		return screen;
	}

	@Test
	public void agreeingWithoutNetworkOffersTheNetworkSettings() throws Exception {
		offline();
		prefs().edit().putString("txz_guide_view_verson", "").commit();
		pastFirstRun();
		prefs().edit().remove("ak_first_privace").commit();
		TXZFirstActivity_ first = open(TXZFirstActivity_.class);
		first.findViewById(R.id.first_activity_btn).performClick();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("联网设置", dialog.getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, nextScreen().getAction());
	}

	@Test
	public void optionalUpdateAsksAndLaterGoesOn() throws Exception {
		server = startServer();
		online();
		loggedIn();
		version("6.0.0");
		open(AkSplashActivity_.class);
		assertTrue(((android.widget.TextView) dialogView(R.id.tv_dialog_content)).getText().toString()
				.contains("发现新版本 6.2.0"));
		dialogView(R.id.btn_cancel).performClick();
		assertEquals(TXZMainActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void forcedUpdateDownloadsAndInstallsTheApk() throws Exception {
		server = startServer();
		online();
		loggedIn();
		version("4.0.0");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		open(AkSplashActivity_.class);
		Intent install = nextScreen();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	@Test
	public void changedSimOpensTheAlertWhichLogsOut() throws Exception {
		loggedIn();
		prefs().edit().putString("ak_main_sim", "460001111111111").commit();
		TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSubscriberId("460002222222222");
		open(AkSplashActivity_.class);
		Intent alert = nextScreen();
		assertEquals(TXZAlertActivity_.class.getName(), alert.getComponent().getClassName());
		open(alert);
		dialogView(R.id.btn_confirm).performClick();
		assertFalse(prefs().contains("ak_main_token"));
		assertEquals(TXZFirstActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void invalidLoginReplyOpensTheAlert() throws Exception {
		server = startServer();
		online();
		loggedIn();
		prefs().edit().putString("ak_main_token", "stale-token").commit();
		open(TXZMainActivity_.class);
		Intent next;
		do {
			next = nextScreen();
		} while (!TXZAlertActivity_.class.getName().equals(next.getComponent().getClassName()));
		assertFalse(prefs().contains("ak_main_token"));
	}

	@Test
	public void bootStartsTheConnectionService() {
		new AkBootReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(AkConnectService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}
}

package com.mirovik.sdaccountkey.settings;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.guide.TXZFirstActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendDetailActivity_;
import com.mirovik.sdaccountkey.activity.login.TXZWoaPhoneRegisterActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZAboutActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZHelpActivity;
import com.mirovik.sdaccountkey.activity.setting.TXZHelpActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZFeedBack_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrefixInputActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSetPrefixActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingSharePermissionActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.activity.update.DownloadResumeInfo;
import com.mirovik.sdaccountkey.share.ShareHelper;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;

import java.io.File;
import java.nio.file.Files;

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
 * The settings screen and what it opens (push switches, prefix, update, feedback,
 * about/help, share, cache, logout), driven as the app joins them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class SettingsTest {
	private StandInServer server;

	private TXZSettingsActivity_ openSettings() throws Exception {
		TXZSettingsActivity_ settings = open(TXZSettingsActivity_.class);
		idleUntil(() -> server.requests().contains("keyservice.example/fk/yaoshi/msgcentersetting/client_get"));
		idleUntil(() -> prefs().contains("config_pushMsg"));
		return settings;
	}

	private static SlipButton slip(TXZSettingsActivity_ settings, int row) {
		return (SlipButton) settings.findViewById(row).findViewById(R.id.slipBtn);
	}

	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static String dialogText(android.app.Activity activity) throws Exception {
		return ((TextView) dialogView(activity, R.id.tv_dialog_content)).getText().toString();
	}

	@Test
	public void mineTabOpensSettingsWithTheSwitchesTheServerHolds() throws Exception {
		server = startServer("\"typeWhite\": [\"5\", \"6\", \"7\", \"1003\"]", "\"typeWhite\": [\"5\", \"6\", \"7\"]");
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.ivSettingBtn).performClick();
		Intent next;
		do {
			next = nextScreen();
		} while (!TXZSettingsActivity_.class.getName().equals(next.getComponent().getClassName()));
		TXZSettingsActivity_ settings = open(next);
		idleUntil(() -> prefs().contains("config_loginPushHint"));
		assertTrue(slip(settings, R.id.layoutPushMsg).isNowChoose());
		assertFalse(slip(settings, R.id.layoutPushLogin).isNowChoose());
		assertFalse(prefs().getBoolean("config_loginPushHint", true));
	}

	@Test
	public void pushSwitchesStickOnTheServer() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = openSettings();
		assertTrue(slip(settings, R.id.layoutPushMsg).isNowChoose());
		tap(slip(settings, R.id.layoutPushMsg));
		idleUntil(() -> server.data("device").contains("\"typeWhite\":[\"1003\"]"));
		// the login switch sends the list the first reply left in the cache
		idleUntil(() -> !slip(settings, R.id.layoutPushMsg).isNowChoose());
		settings.findViewById(R.id.layoutPushLogin).performClick();
		idleUntil(() -> server.data("device").contains("\"typeWhite\":[]"));
		idleUntil(() -> !prefs().getBoolean("config_loginPushHint", true));

		// opened again, the screen shows what the server kept
		prefs().edit().remove("config_pushMsg").commit();
		TXZSettingsActivity_ again = openSettings();
		assertFalse(slip(again, R.id.layoutPushMsg).isNowChoose());
		assertFalse(slip(again, R.id.layoutPushLogin).isNowChoose());
		again.findViewById(R.id.layoutPushMsg).performClick();
		idleUntil(() -> server.data("device").contains("\"typeWhite\":[\"5\",\"6\",\"7\"]"));
		idleUntil(() -> slip(again, R.id.layoutPushMsg).isNowChoose());
	}

	@Test
	public void withoutTheServerTheSwitchesShowTheStoredValues() throws Exception {
		online();
		loggedIn();
		System.setProperty("sdaccountkey.server", "http://127.0.0.1:9");
		prefs().edit().putBoolean("config_pushMsg", false).commit();
		TXZSettingsActivity_ settings = open(TXZSettingsActivity_.class);
		idleUntil(() -> prefs().contains("config_loginPushHint"));
		assertFalse(slip(settings, R.id.layoutPushMsg).isNowChoose());
		assertTrue(slip(settings, R.id.layoutPushLogin).isNowChoose());
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = openSettings();
		settings.findViewById(R.id.layoutShare).performClick();
		assertEquals(TXZSettingSharePermissionActivity_.class.getName(), nextScreen().getComponent().getClassName());
		settings.findViewById(R.id.layoutChangePhoneNum).performClick();
		Intent change = nextScreen();
		assertEquals(TXZWoaPhoneRegisterActivity_.class.getName(), change.getComponent().getClassName());
		assertEquals(1, change.getIntExtra("from", 0));
		settings.findViewById(R.id.layoutStartPwd).performClick();
		assertEquals(LockSetupActivity_.class.getName(), nextScreen().getComponent().getClassName());
		settings.findViewById(R.id.layoutDynamicPwdPrefix).performClick();
		assertEquals(TXZPrefixInputActivity_.class.getName(), nextScreen().getComponent().getClassName());
		settings.findViewById(R.id.layoutHelp).performClick();
		Intent help = nextScreen();
		assertEquals("http://help.example/help0615/v6_help_g.html", help.getStringExtra("url"));
		TXZPrivaceActivity_ page = open(help);
		assertEquals(settings.getString(R.string.setting_help), ((TextView) page.findViewById(R.id.tv_titlename)).getText());
		assertEquals("http://help.example/help0615/v6_help_g.html",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.privace_policy_web_view)).getLastLoadedUrl());
		settings.findViewById(R.id.layoutAbout).performClick();
		assertEquals(TXZAboutActivity_.class.getName(), nextScreen().getComponent().getClassName());
		settings.findViewById(R.id.layoutFeedBack).performClick();
		assertEquals(TXZFeedBack_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void clearCacheEmptiesTheAppFolderAndShowsTheNewSize() throws Exception {
		server = startServer();
		online();
		loggedIn();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(FileUtils.ensureAppDir(), "pics");
		dir.mkdirs();
		Files.write(new File(dir, "a.png").toPath(), new byte[1536]);
		TXZSettingsActivity_ settings = openSettings();
		TextView size = (TextView) settings.findViewById(R.id.layoutClearSdCard).findViewById(R.id.tvValue);
		assertEquals("1.50 KB", size.getText().toString());
		settings.findViewById(R.id.layoutClearSdCard).performClick();
		assertEquals("确定要删除缓存数据吗？", dialogText(settings));
		dialogView(settings, R.id.btn_confirm).performClick();
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0 KB", size.getText().toString());
		assertFalse(dir.exists());
	}

	@Test
	public void logoutEndsTheServerSessionAndReturnsToTheFirstScreen() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = openSettings();
		settings.findViewById(R.id.btnLogout).performClick();
		Button logout = (Button) dialogView(R.id.btn_menu);
		assertEquals("注销", logout.getText().toString());
		logout.performClick();
		assertEquals(TXZFirstActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertTrue(server.requests().contains("api.example/fk/service/loginstatus/deleteLoginStatusWithTicket"));
		assertEquals("\"\"", server.data("token"));
		assertFalse(prefs().contains("ak_main_token"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void logoutWithoutTheServerKeepsTheLogin() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = openSettings();
		server.stop();
		settings.findViewById(R.id.btnLogout).performClick();
		dialogView(R.id.btn_menu).performClick();
		idleUntil(() -> "网络不给力，注销失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(settings.isFinishing());
		assertTrue(prefs().contains("ak_main_token"));
	}

	private static void typeTwice(TXZPrefixInputActivity_ input, String first, String second) {
		((EditText) input.findViewById(R.id.first_input_editext)).setText(first);
		((EditText) input.findViewById(R.id.confirm_input_editext)).setText(second);
		input.findViewById(R.id.tv_rightbtn).performClick();
	}

	@Test
	public void prefixTypedTwiceIsSavedOnTheServerThenDeleted() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = openSettings();
		settings.findViewById(R.id.layoutDynamicPwdPrefix).performClick();
		TXZPrefixInputActivity_ input = open(nextScreen());
		typeTwice(input, "ab12", "ab12");
		idleUntil(input::isFinishing);
		assertEquals("设置动态密码前缀成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("dynamicKey").contains("\"Prefix\":\"ab12\""));

		// with a prefix set, the row opens the prefix screen: modify, or delete after confirming
		settings.findViewById(R.id.layoutDynamicPwdPrefix).performClick();
		TXZSetPrefixActivity_ set = open(nextScreen());
		set.findViewById(R.id.modify_pwd_layout).performClick();
		assertEquals(TXZPrefixInputActivity_.class.getName(), nextScreen().getComponent().getClassName());
		set.findViewById(R.id.delete_pwd_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleUntil(set::isFinishing);
		assertEquals("删除动态密码前缀成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("dynamicKey").contains("\"Prefix\":\"\""));
		settings.findViewById(R.id.layoutDynamicPwdPrefix).performClick();
		assertEquals(TXZPrefixInputActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void prefixInputIsCheckedBeforeSendingAndTheServerRefusalShown() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZPrefixInputActivity_ input = open(TXZPrefixInputActivity_.class);
		typeTwice(input, "ab12", "ab13");
		assertEquals("密码不一致", dialogText(input));
		assertEquals("", ((EditText) input.findViewById(R.id.first_input_editext)).getText().toString());
		typeTwice(input, "", "");
		assertEquals("前缀不能为空", dialogText(input));
		typeTwice(input, "abcdefghijk", "abcdefghijk");
		assertEquals("前缀过长", dialogText(input));
		assertFalse(server.requests().contains("keys.example/fk/key/dynamic/prefix"));

		typeTwice(input, "ab-cd", "ab-cd");
		idleUntil(() -> "前缀应为1-4位字母或数字".equals(dialogText(input)));
		dialogView(input, R.id.btn_confirm).performClick();
		assertTrue(input.isFinishing());
		assertFalse(server.data("dynamicKey").contains("Prefix"));
		assertFalse(prefs().getBoolean("ak_dk_prefix_enable_pref", false));
	}

	/** Taps the version row once the screen's 1.5 s guard against quick taps has passed. */
	private static void checkVersion(TXZSettingsActivity_ settings) throws Exception {
		long shown = System.currentTimeMillis();
		idleUntil(() -> System.currentTimeMillis() - shown > 1500);
		settings.findViewById(R.id.layoutChkAppVersion).performClick();
	}

	@Test
	public void versionRowOffersTheUpdateWhoseDownloadResumes() throws Exception {
		server = startServer();
		online();
		loggedIn();
		version("6.0.0");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String apkName = "sdaccountkey-6.2.0";
		byte[] apk = new java.net.URL(server.baseUrl() + "/download.app.example/apk/" + apkName + ".apk").openStream().readAllBytes();
		// an earlier download of it stopped after 1000 bytes (left as zeros here)
		File dir = Environment.getExternalStorageDirectory();
		Files.write(new File(dir, "SDAccountKey_" + apkName + ".tmp").toPath(), new byte[1000]);
		DownloadResumeInfo earlier = new DownloadResumeInfo();
		earlier.setApkName(apkName);
		earlier.setFileName("SDAccountKey_" + apkName + ".apk");
		earlier.setFileSize(apk.length);
		earlier.setDownloadedSize(1000);

		TXZSettingsActivity_ settings = openSettings();
		View badge = settings.findViewById(R.id.layoutChkAppVersion).findViewById(R.id.ivLable);
		idleUntil(() -> badge.getVisibility() == View.VISIBLE);
		checkVersion(settings);
		idleUntil(() -> dialogText(settings).startsWith("发现新版本 6.2.0\n1. 修复已知问题"));
		dialogView(settings, R.id.btn_confirm).performClick();
		Intent install = nextScreen();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals("SDAccountKey_sdaccountkey-6.2.0.apk", new File(install.getData().getPath()).getName());
		byte[] got = Files.readAllBytes(new File(install.getData().getPath()).toPath());
		assertEquals(apk.length, got.length);
		assertArrayEquals(new byte[1000], java.util.Arrays.copyOf(got, 1000));
		assertArrayEquals(java.util.Arrays.copyOfRange(apk, 1000, apk.length), java.util.Arrays.copyOfRange(got, 1000, got.length));
	}

	@Test
	public void versionRowSaysWhenTheAppIsUpToDateOrTheCheckFailed() throws Exception {
		server = startServer();
		online();
		loggedIn();
		version("6.2.0");
		TXZSettingsActivity_ settings = openSettings();
		checkVersion(settings);
		idleUntil(() -> "已是最新版本".equals(dialogText(settings)));
		assertEquals(View.GONE, settings.findViewById(R.id.layoutChkAppVersion).findViewById(R.id.ivLable).getVisibility());
		dialogView(settings, R.id.btn_confirm).performClick();
		assertFalse(settings.isFinishing());

		// a check the server does not answer
		server.stop();
		checkVersion(settings);
		idleUntil(() -> "更新失败".equals(dialogText(settings)));
	}

	@Test
	public void feedbackOf1To140CharactersReachesTheServer() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZFeedBack_ feedback = open(TXZFeedBack_.class);
		EditText edit = (EditText) feedback.findViewById(R.id.feedback_edit);
		feedback.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("还是说点啥吧，亲", dialogText(feedback));
		edit.setText(new String(new char[141]).replace('\0', '慢'));
		feedback.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("反馈内容请保持140字以内，谢谢", dialogText(feedback));
		assertFalse(server.requests().contains("api.app.example/fk/yaoshi/mobile/recommand"));

		edit.setText("登录<慢>/卡");
		feedback.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(feedback::isFinishing);
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
		assertTrue(server.data("feedback").contains("\"text\":\"登录《慢》／卡\""));
		assertTrue(server.data("feedback").contains("\"model\":\"15550001234\""));
	}

	@Test
	public void aboutNamesTheVersionAndOpensTheServiceAgreement() throws Exception {
		version("6.1.0");
		TXZAboutActivity_ about = open(TXZAboutActivity_.class);
		assertEquals("极管家Android6.1.0版", ((TextView) about.findViewById(R.id.name_textview)).getText().toString());
		about.findViewById(R.id.setting_about_privace).performClick();
		TXZPrivaceActivity_ page = open(nextScreen());
		assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_titlename)).getText().toString());
		assertEquals("http://download.vendor.example/cdn/appFile/help/ServiceProtocol.html",
				shadowOf((android.webkit.WebView) page.findViewById(R.id.privace_policy_web_view)).getLastLoadedUrl());
	}

	@Test
	public void helpScreenLoadsThePageOfItsType() throws Exception {
		TXZHelpActivity_ help = open(new Intent(RuntimeEnvironment.getApplication(), TXZHelpActivity_.class)
				.putExtra("type", TXZHelpActivity.HELP_XCODE));
		assertEquals("二维码使用帮助", ((TextView) help.findViewById(R.id.tv_titlename)).getText().toString());
		assertEquals("http://help.app.example/ff/static/v6_help_code.html",
				shadowOf((android.webkit.WebView) help.findViewById(R.id.content)).getLastLoadedUrl());
	}

	@Test
	public void sharePermissionAsksTheShareServiceWhichRefuses() throws Exception {
		online();
		loggedIn();
		TXZSettingSharePermissionActivity_ share = open(TXZSettingSharePermissionActivity_.class);
		SlipButton weibo = (SlipButton) share.findViewById(R.id.btn_share_permission_weibo);
		assertFalse(weibo.isNowChoose());
		tap(weibo);
		Intent oauth = nextScreen();
		assertEquals(SocialOAuthActivity.class.getName(), oauth.getComponent().getClassName());
		assertEquals(MediaType.SINAWEIBO.toString(), oauth.getStringExtra("media_type"));
		open(oauth);
		assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
		assertFalse(weibo.isNowChoose());
	}

	@Test
	public void sharingAGameGoesToTheShareServiceWhichRefuses() throws Exception {
		server = startServer();
		online();
		loggedIn();
		RecommendDetailActivity_ detail = open(new Intent(RuntimeEnvironment.getApplication(), RecommendDetailActivity_.class)
				.putExtra("gameid", "101"));
		idleUntil(() -> "风云online".equals(((TextView) detail.findViewById(R.id.tvHeaderName)).getText().toString()));
		detail.findViewById(R.id.tvDetailShare).performClick();
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertEquals("http://g.portal.example/game/101.html", ShareHelper.link);
	}
}

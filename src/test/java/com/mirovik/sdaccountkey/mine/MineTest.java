package com.mirovik.sdaccountkey.mine;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static com.mirovik.sdaccountkey.games.GamesTest.dataCount;
import static com.mirovik.sdaccountkey.games.GamesTest.row;
import static com.mirovik.sdaccountkey.games.GamesTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.common.CrmPhoneFlowActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskHelper;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.openapi.GetSndaTicketActivity;
import com.mirovik.sdaccountkey.activity.mine.CRM_Tel_Calling_;
import com.mirovik.sdaccountkey.activity.mine.MineBankCardActivity_;
import com.mirovik.sdaccountkey.activity.mine.MineGcoinFragment_;
import com.mirovik.sdaccountkey.activity.mine.MinePrivilegeActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZChooseDefaultPortraitActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyNameActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyRemarkActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalGamePermissionActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalGaskPermissionActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalInfoCardActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalInfoEditActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalVipPermissionActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.games.GamesTest;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StandInServer;

/**
 * The mine tab and the personal center, driven through the app's own screens against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamesTest.DeviceClock.class)
public class MineTest {
	/** The phone's media scanner, which the system asks before handing a file to the camera. */
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM,
					arg != null ? Uri.fromFile(new File(arg)) : extras.<Uri>getParcelable(Intent.EXTRA_STREAM));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private StandInServer server;

	@Before
	public void start() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = startServer();
		online();
		loggedIn();
	}

	@Test
	public void mineTabShowsProfilePointsAndBadgesAndOpensItsScreens() throws Exception {
		version("6.0.0");
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		idleUntil(() -> "小明".equals(text(main, R.id.tvName)) && "点券：170".equals(text(main, R.id.tvAccount))
				&& main.findViewById(R.id.tvPrivilegeCount).getVisibility() == View.VISIBLE
				&& main.findViewById(R.id.tvNewMsgCount).getVisibility() == View.VISIBLE
				&& main.findViewById(R.id.ivSettingInfo).getVisibility() == View.VISIBLE);
		assertEquals("2", text(main, R.id.tvPrivilegeCount));
		assertEquals("1", text(main, R.id.tvNewMsgCount));
		assertEquals("3", prefs().getString("txz_version_system_avatars", ""));

		int[] rows = { R.id.layoutCrmPhone, R.id.layoutBankCard, R.id.layoutPrivilege, R.id.layoutGask, R.id.ivSettingBtn,
				R.id.ivMsgBtn, R.id.tvName };
		Class<?>[] screens = { CrmPhoneFlowActivity_.class, MineBankCardActivity_.class, MinePrivilegeActivity_.class,
				GaskMainActivity_.class, TXZSettingsActivity_.class, MsgCenterActivity_.class, TXZModifyNameActivity_.class };
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), nextScreen().getComponent().getClassName());
		}
	}

	@Test
	public void avatarFromTheGalleryIsUploadedAndKept() throws Exception {
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.avatarImageview).performClick();
		menuButton("相册选择").performClick();
		Intent pick = nextScreen();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		picture((Uri) pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
		idleUntil(() -> server.data("profile").contains("/upload/80001-"));
		idleUntil(() -> "上传头像成功!".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.data("profile").contains(prefs().getString("txz_avatar_url", "none")));
	}

	@Test
	public void avatarFromTheCameraIsCroppedThenUploaded() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.avatarImageview).performClick();
		menuButton("拍照").performClick();
		Intent camera = nextScreen();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		picture((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent());
		Intent crop = nextScreen();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		picture((Uri) crop.getParcelableExtra("output"));
		shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
		idleUntil(() -> server.data("profile").contains("/upload/80001-"));
	}

	@Test
	public void systemPortraitChosenBecomesTheAvatar() throws Exception {
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.avatarImageview).performClick();
		menuButton("选择系统头像").performClick();
		TXZChooseDefaultPortraitActivity_ portraits = open(nextScreen());
		ViewPager pager = (ViewPager) portraits.findViewById(R.id.vpPortrait);
		idleUntil(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		GridView grid = (GridView) pager.getChildAt(0);
		assertEquals(6, grid.getAdapter().getCount());
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		portraits.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(portraits::isFinishing);
		assertTrue(server.data("profile").contains("\"headphoto\":\"http://static.example/head/system_3.png\""));
		assertEquals("http://static.example/head/system_3.png", prefs().getString("txz_avatar_url", ""));
	}

	@Test
	public void emptySystemPortraitListLeavesNoLoadingShowing() throws Exception {
		restartServer("\"defaultHeads\": 6", "\"defaultHeads\": 0");
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		idleUntil(() -> "3".equals(prefs().getString("txz_version_system_avatars", "")));
		main.findViewById(R.id.avatarImageview).performClick();
		menuButton("选择系统头像").performClick();
		TXZChooseDefaultPortraitActivity_ portraits = open(nextScreen());
		idleUntil(() -> server.requests().contains("users.gameportal.example/handler/GetDefaultHeadPicList"));
		PopupWindow loading = ReflectionHelpers.getField(portraits, "mDialogProgressPopWindow");
		idleUntil(() -> !loading.isShowing());
	}

	@Test
	public void privilegesShowBannersAndListAndATapOpensItsPageOrTheBrowser() throws Exception {
		restartServer("\"activity_url_type\": \"1\", \"focus_count\": 8", "\"activity_url_type\": \"3\", \"focus_count\": 8");
		MinePrivilegeActivity_ privileges = open(MinePrivilegeActivity_.class);
		ListView list = (ListView) privileges.findViewById(R.id.lvPrivilege);
		idleUntil(() -> dataCount(list) == 2);
		assertEquals("新服冲级赛", text(row(list, 0), R.id.tvName));
		ViewPager banners = (ViewPager) privileges.findViewById(R.id.vpTopShow);
		idleUntil(() -> banners.getAdapter() != null);
		assertEquals(1, banners.getAdapter().getCount());

		// type 1: a web page of the app
		list.performItemClick(row(list, 0), 1, 0);
		Intent page = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), page.getComponent().getClassName());
		assertEquals("http://g.portal.example/activity/601.html", page.getStringExtra("plugin_url"));
		assertEquals(101, page.getIntExtra("appId", 0));
		idleUntil(() -> server.data("activities").contains("\"focus_count\":41"));
		// type 3: the phone's browser, through the page bridge
		list.performItemClick(row(list, 1), 2, 0);
		Intent browser = nextScreen();
		assertEquals(CommonNavigationActivity_.class.getName(), browser.getComponent().getClassName());
		JsBridgeUrl bridge = (JsBridgeUrl) browser.getSerializableExtra("navigationModel");
		assertEquals("ghome_openUrlByOsBrowser", bridge.getPath());
		assertEquals("http://g.portal.example/activity/602.html", bridge.getParams().get("encodeUrl"));
	}

	@Test
	public void privilegeOfAnAppLaunchesItOrGetsItATicketWhenInstalled() throws Exception {
		restartServer("\"activity_url_type\": \"1\", \"focus_count\": 40", "\"activity_url_type\": \"2\", \"focus_count\": 40",
				"\"activity_url_type\": \"1\", \"focus_count\": 8", "\"activity_url_type\": \"5\", \"focus_count\": 8");
		MinePrivilegeActivity_ privileges = open(MinePrivilegeActivity_.class);
		ListView list = (ListView) privileges.findViewById(R.id.lvPrivilege);
		idleUntil(() -> dataCount(list) == 2);
		// not installed: refused
		list.performItemClick(row(list, 0), 1, 0);
		assertEquals("您还没有安装此应用", ShadowToast.getTextOfLatestToast());
		GamesTest.install("com.example.fengyun", "3.1.0");
		GamesTest.install("com.example.xinghai", "1.4.2");
		// 2: the app starts
		list.performItemClick(row(list, 0), 1, 0);
		assertEquals("com.example.fengyun", nextScreen().getComponent().getPackageName());
		// 5: the ticket screen, whose ticket goes to the app's entrance
		list.performItemClick(row(list, 1), 2, 0);
		Intent ticket = nextScreen();
		assertEquals(GetSndaTicketActivity.class.getName(), ticket.getComponent().getClassName());
		assertEquals("com.example.xinghai", ticket.getStringExtra("plugin_package_name"));
		shadowOf(privileges).receiveResult(ticket, Activity.RESULT_OK, new Intent().putExtra("st", "ST-9"));
		Intent entrance = nextScreen();
		assertEquals("com.example.xinghai", entrance.getPackage());
		assertEquals("com.example.xinghai", entrance.getAction());
		assertEquals("ST-9", entrance.getStringExtra("st"));
	}

	@Test
	public void bankCardsListAddAndRefresh() throws Exception {
		MineBankCardActivity_ cards = open(MineBankCardActivity_.class);
		ListView list = (ListView) cards.findViewById(R.id.lvBankCard);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
		assertEquals("示例银行", text(row(list, 0), R.id.tvBankName));
		assertEquals("借记卡", text(row(list, 0), R.id.tvCardType));
		assertEquals(View.GONE, cards.findViewById(R.id.llCardEmpty).getVisibility());

		cards.findViewById(R.id.btnAddCard).performClick();
		Intent add = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), add.getComponent().getClassName());
		assertTrue(add.getStringExtra("plugin_url").contains("/bankcard/add.aspx"));

		cards.findViewById(R.id.iv_rightbtn_box).performClick();
		idleUntil(() -> server.requests().stream().filter(r -> r.contains("getBankCards")).count() == 2);
	}

	@Test
	public void walletListsTheAccountsWithTheirPointsAndOpensRechargeTransferAndDetails() throws Exception {
		MineGcoinFragment_ wallet = open(MineGcoinFragment_.class);
		ListView list = (ListView) wallet.findViewById(R.id.lvGcoin);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		View alice = row(list, 1);
		assertEquals("alice01", text(alice, R.id.tvAccountName));
		assertTrue(text(alice, R.id.tvAccountNum).contains("150"));

		alice.findViewById(R.id.ivRecharge).performClick();
		Intent recharge = nextScreen();
		assertEquals(CommonNavigationActivity_.class.getName(), recharge.getComponent().getClassName());
		JsBridgeUrl page = (JsBridgeUrl) recharge.getSerializableExtra("navigationModel");
		assertEquals("ghome_openPage_rechargeDianquan", page.getPath());
		assertEquals("100000001", page.getParams().get("sndaId"));
		alice.findViewById(R.id.ivTrans).performClick();
		assertEquals(CommonNavigationActivity_.class.getName(), nextScreen().getComponent().getClassName());
		row(list, 0).findViewById(R.id.llGcoinDetail).performClick();
		assertTrue(nextScreen().getStringExtra("plugin_url").contains("/transfer/record.aspx"));
		wallet.findViewById(R.id.btnAddAccount).performClick();
		assertEquals(TXZPwdLoginActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void vipHotlineChoosesTheAccountVerifiesItAndDials() throws Exception {
		CrmPhoneFlowActivity_ flow = open(CrmPhoneFlowActivity_.class);
		ListView accounts = (ListView) dialogView(R.id.lv_account_list);
		idleUntil(() -> dataCount(accounts) == 2);
		accounts.performItemClick(row(accounts, 0), 0, 0);
		Intent calling = nextScreen();
		assertEquals(CRM_Tel_Calling_.class.getName(), calling.getComponent().getClassName());
		assertEquals("100000001", calling.getStringExtra("sndaid"));
		assertTrue(flow.isFinishing());

		CRM_Tel_Calling_ call = open(calling);
		idleUntil(() -> "VIP身份验证成功,请点击拨号".equals(text(call, R.id.crm_tv_status)));
		call.findViewById(R.id.crm_btn_dial).performClick();
		Intent dial = nextScreen();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:5550100", dial.getDataString());
	}

	@Test
	public void hotlineForAnAccountThatIsNoVipOffersToDialDirectly() throws Exception {
		CRM_Tel_Calling_ call = open(new Intent(RuntimeEnvironment.getApplication(), CRM_Tel_Calling_.class)
				.putExtra("sndaid", "100000003").putExtra("name", "carol03"));
		idleUntil(() -> "VIP身份验证失败,请稍候再试".equals(text(call, R.id.crm_tv_status)));
		assertTrue(server.requests().contains("crm.service.example/ivr.do/verifyVip"));
		assertEquals("直接拨号", text(call, R.id.crm_btn_cancel));
		call.findViewById(R.id.crm_btn_cancel).performClick();
		assertEquals(Intent.ACTION_DIAL, nextScreen().getAction());
	}

	@Test
	public void nicknameChangeIsSavedOnTheServerAndShownOnTheTab() throws Exception {
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		idleUntil(() -> "小明".equals(text(main, R.id.tvName)));
		main.findViewById(R.id.tvName).performClick();
		TXZModifyNameActivity_ edit = open(nextScreen());
		assertEquals("小明", text(edit, R.id.modify_name_edit));
		((EditText) edit.findViewById(R.id.modify_name_edit)).setText("大明");
		edit.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(edit::isFinishing);
		assertTrue(server.data("profile").contains("\"nickname\":\"大明\""));
		returnTo(main);
		idleUntil(() -> "大明".equals(text(main, R.id.tvName)));
	}

	@Test
	public void emptyNicknameIsRefusedAndTheLimitIsCounted() throws Exception {
		TXZModifyNameActivity_ edit = open(TXZModifyNameActivity_.class);
		EditText name = (EditText) edit.findViewById(R.id.modify_name_edit);
		name.setText("一二三四五六七八九十一二三四五六七");
		assertEquals(16, name.getText().length());
		assertEquals(0xffff0000, ((TextView) edit.findViewById(R.id.modify_name_count)).getCurrentTextColor());
		name.setText("  ");
		edit.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(server.requests().contains("users.gameportal.example/handler/UpdateNickName"));
	}

	@Test
	public void personalInfoShowsTheProfileAndTheRemarkChangeSticks() throws Exception {
		prefs().edit().putString("txz_user_name", "小明").putString("txz_user_remark", "玩游戏也要安全")
				.putString("txz_user_mid", "80001").commit();
		TXZPersonalInfoEditActivity_ info = open(TXZPersonalInfoEditActivity_.class);
		View games = info.findViewById(R.id.personal_info_games_layout);
		idleUntil(() -> "展示".equals(text(games, R.id.info_desc)));
		assertEquals("小明", text(info.findViewById(R.id.personal_info_name_layout), R.id.info_desc));
		assertEquals("展示", text(info.findViewById(R.id.personal_info_vip_layout), R.id.info_desc));
		idleUntil(() -> "开启".equals(text(info.findViewById(R.id.personal_info_gask_layout), R.id.info_desc)));

		info.findViewById(R.id.personal_info_desc_layout).performClick();
		TXZModifyRemarkActivity_ remark = open(nextScreen());
		((EditText) remark.findViewById(R.id.modify_remark_edit)).setText("只玩风云");
		remark.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(remark::isFinishing);
		assertTrue(server.data("profile").contains("\"remark\":\"只玩风云\""));
		returnTo(info);
		assertEquals("只玩风云", text(info.findViewById(R.id.personal_info_desc_layout), R.id.info_desc));
	}

	@Test
	public void visibilitySwitchesChangeWhatTheServerShows() throws Exception {
		prefs().edit().putString("txz_user_mid", "80001").commit();
		TXZPersonalInfoEditActivity_ info = open(TXZPersonalInfoEditActivity_.class);
		idleUntil(() -> "展示".equals(text(info.findViewById(R.id.personal_info_games_layout), R.id.info_desc)));

		info.findViewById(R.id.personal_info_games_layout).performClick();
		Intent gamesIntent = nextScreen();
		assertEquals(TXZPersonalGamePermissionActivity_.class.getName(), gamesIntent.getComponent().getClassName());
		TXZPersonalGamePermissionActivity_ games = open(gamesIntent);
		assertEquals(2, ((ListView) games.findViewById(R.id.game_listview)).getAdapter().getCount());
		games.findViewById(R.id.layout_personal_gask_permission).performClick();
		idleUntil(() -> server.data("profile").contains("\"IsShowLoginGame\":false"));
		idleUntil(() -> !prefs().getBoolean("txz_user_isshowlogingame", true));
		assertEquals(View.GONE, games.findViewById(R.id.game_listview).getVisibility());

		info.findViewById(R.id.personal_info_vip_layout).performClick();
		TXZPersonalVipPermissionActivity_ vip = open(nextScreen());
		vip.findViewById(R.id.layout_personal_vip_permission).performClick();
		idleUntil(() -> server.data("profile").contains("\"IsShowVipLevel\":false"));

		info.findViewById(R.id.personal_info_gask_layout).performClick();
		TXZPersonalGaskPermissionActivity_ gask = open(nextScreen());
		gask.findViewById(R.id.layout_personal_gask_permission).performClick();
		idleUntil(() -> server.data("askUsers").contains("\"IsPublic\":1"));
		idleUntil(() -> !prefs().getBoolean("txz_user_gask_ispublic", true));

		returnTo(info);
		idleUntil(() -> "不展示".equals(text(info.findViewById(R.id.personal_info_games_layout), R.id.info_desc))
				&& "关闭".equals(text(info.findViewById(R.id.personal_info_gask_layout), R.id.info_desc)));
	}

	@Test
	public void cardOfAnotherUserAddsAndRemovesHimFromTheBlacklist() throws Exception {
		GaskHelper.showPersonalCard(Robolectric.setupActivity(Activity.class), 5002, "", "老王", 0);
		Intent intent = nextScreen();
		assertEquals(TXZPersonalInfoCardActivity_.class.getName(), intent.getComponent().getClassName());
		TXZPersonalInfoCardActivity_ card = open(intent);
		idleUntil(() -> text(card, R.id.user_card_info_icon2).startsWith("回答 "));
		assertEquals("老王", text(card, R.id.name_textview));

		card.findViewById(R.id.iv_rightbtn_box).performClick();
		menuButton("加入黑名单").performClick();
		dialogView(R.id.btn_confirm).performClick();
		idleUntil(() -> "已加入黑名单".equals(text(card, R.id.tv_right_top_hint)));
		assertEquals(View.VISIBLE, card.findViewById(R.id.user_card_top_inblack).getVisibility());
		assertTrue(server.data("blacklist").contains("5002"));

		card.findViewById(R.id.iv_rightbtn_box).performClick();
		menuButton("移出黑名单").performClick();
		dialogView(R.id.btn_confirm).performClick();
		idleUntil(() -> "".equals(text(card, R.id.tv_right_top_hint)));
		assertFalse(server.data("blacklist").contains("5002"));
	}

	/** The stand-in again, with its data file edited by the replace pairs. */
	private void restartServer(String... replace) throws Exception {
		server.stop();
		server = startServer(replace);
	}

	/** Back on a screen after another one closed: it pauses and resumes. */
	private static void returnTo(Activity a) {
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** The button of the bottom menu the app shows, by its label. */
	private static Button menuButton(String label) throws Exception {
		ViewGroup menu = (ViewGroup) dialogView(R.id.layout_menu);
		for (int i = 0; i < menu.getChildCount(); i++) {
			Button b = (Button) menu.getChildAt(i).findViewById(R.id.btn_menu);
			if (label.equals(b.getText().toString())) {
				return b;
			}
		}
		throw new AssertionError("no menu button " + label);
	}

	/** A picture where the camera, gallery or cropper writes it. */
	private static void picture(Uri where) throws Exception {
		File file = new File(where.getPath());
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff336699);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

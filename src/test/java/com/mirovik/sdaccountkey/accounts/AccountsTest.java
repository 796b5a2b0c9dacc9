package com.mirovik.sdaccountkey.accounts;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.accountManage.AccountInfoActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.AccountLockActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.CreateNewAccountActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountSecurityDetailsActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.TXZSetStaticKeyActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZEcardLoginActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZEkeyA8LoginActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZEkeyLoginActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZVerifyCodeLoginActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.TXZLockAniActivity;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectActivity;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectGameListActivity;
import com.mirovik.sdaccountkey.activity.consume.ConsumeProtectTotalSwitchActivity_;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityProtectActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The jobs of the accounts tab, driven through the app's screens against the stand-in
 * server, then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class AccountsTest {
	private StandInServer server;

	/** The phone was verified a moment ago, so high-security steps go on without an SMS check. */
	private static String[] verified(String... more) {
		String[] r = new String[more.length + 2];
		r[0] = "\"phone\": \"15550001234\",";
		r[1] = r[0] + " \"verifiedAt\": " + System.currentTimeMillis() + ",";
		System.arraycopy(more, 0, r, 2, more.length);
		return r;
	}

	private JSONObject account(String name) throws Exception {
		JSONArray all = new JSONArray(server.data("accounts"));
		for (int i = 0; i < all.length(); i++) {
			if (name.equals(all.getJSONObject(i).getString("account"))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private String locks(String name) throws Exception {
		return account(name).getJSONArray("locks").toString();
	}

	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, 2, 0));
	}

	/** A view of the app's centred dialog, once a dialog holding it is up. */
	private static View dialog(int id) throws Exception {
		View[] found = new View[1];
		idleUntil(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			found[0] = p != null && p.isShowing() ? p.getContentView().findViewById(id) : null;
			return found[0] != null;
		});
		return found[0];
	}

	private static String dialogText() throws Exception {
		return ((TextView) dialog(R.id.tv_dialog_content)).getText().toString();
	}

	/** The button with that text in the bottom menu that is up. */
	private static View menuButton(String text) throws Exception {
		View[] found = new View[1];
		idleUntil(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			found[0] = p != null && p.isShowing() ? withText(p.getContentView(), text) : null;
			return found[0] != null;
		});
		return found[0];
	}

	private static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The visible "HH:mm" refresh time in a view tree, or null. */
	private static View withTime(View v) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE
				&& ((TextView) v).getText().toString().matches("\\d\\d:\\d\\d")) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = withTime(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static GameDownloadInfo record(String sndaId, String name) {
		GameDownloadInfo r = new GameDownloadInfo();
		r.setSndaId(sndaId);
		r.setDisplayName(name);
		return r;
	}

	/** The main screen on its accounts tab, once the scan has shown the cards. */
	private TXZMainActivity_ accountsTab() throws Exception {
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabAccount).performClick();
		runUntil(() -> main.findViewById(R.id.tvCardOne).getVisibility() == View.VISIBLE);
		return main;
	}

	/** The password screen of "bind existing", with a name and password typed and 确定 tapped. */
	private static TXZPwdLoginActivity_ passwordLogin(String name, String password) throws Exception {
		OpenAPI.init(RuntimeEnvironment.getApplication());
		TXZPwdLoginActivity_ login = open(TXZPwdLoginActivity_.class);
		((TextView) login.findViewById(R.id.bind_account_username_input)).setText(name);
		((TextView) login.findViewById(R.id.bind_account_pwd_login_input)).setText(password);
		login.findViewById(R.id.tv_rightbtn).performClick();
		return login;
	}

	/** The second-factor screen has closed: its result goes back to the password screen. */
	private static void returnTo(Activity login, Intent asked, Activity factor) throws Exception {
		idleUntil(factor::isFinishing);
		shadowOf(login).receiveResult(asked, shadowOf(factor).getResultCode(), shadowOf(factor).getResultIntent());
	}

	/** Confirms the bind dialog, then waits for the password screen to close on success. */
	private static void confirmBind(Activity login) throws Exception {
		assertTrue(((TextView) dialog(R.id.tv_confirm_hint)).getText().toString().startsWith("确认绑定账号"));
		dialog(R.id.btn_confirm).performClick();
		idleUntil(login::isFinishing);
		assertEquals("通行证账号绑定成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void accountsTabScansTheBoundAccountsThenShowsTheCards() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		assertEquals("安全评分 55分", text(main, R.id.tvScanSubtitle));
		assertEquals("安全开关：一键冻结账号和点券", text(main, R.id.tvSafetyStatus));
		main.findViewById(R.id.tvCardOne).performClick();
		assertEquals(AccountLockActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void safetySwitchFreezesEveryAccountAndItsPoints() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		tap(main.findViewById(R.id.sbSafetySwitch));
		Intent ani = nextScreen();
		assertEquals(TXZLockAniActivity.class.getName(), ani.getComponent().getClassName());
		assertTrue(ani.getBooleanExtra("startUnlocked", false));
		runUntil(() -> "[1,1,1]".equals(locks("alice01")) && "[1,1,1]".equals(locks("bob02")));
		runUntil(() -> main.findViewById(R.id.tvCardOne).getVisibility() == View.VISIBLE);
		assertEquals("安全开关：账号和点券已冻结", text(main, R.id.tvSafetyStatus));
		// every account took the locks, so no failure list opens
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void failureListLocksWhatIsLeftOneByOneOrAllAtOnce() throws Exception {
		server = startServer();
		online();
		loggedIn();
		List<GameDownloadInfo> failed = new ArrayList<GameDownloadInfo>();
		failed.add(record("100000001", "alice01"));
		TXZAccountSecurityDetailsActivity_ details = open(TXZAccountSecurityDetailsActivity_
				.createIntentBuilder(RuntimeEnvironment.getApplication()).setSwitchLocked(true)
				.setSwitchAccountLockList(failed).get());
		assertEquals("以下账号未被正常锁定", text(details, R.id.tag3));
		ListView list = (ListView) details.findViewById(R.id.lvRecordList);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("立即锁定", text(row, R.id.btnLockSwitch1));
		row.findViewById(R.id.btnLockSwitch1).performClick();
		idleUntil(() -> "[1,0,0]".equals(locks("alice01")));

		// the retry sends every lock type the record still lacks
		details.findViewById(R.id.btnSwitchLockStatus).performClick();
		idleUntil(() -> "[1,1,1]".equals(locks("alice01")));
		runUntil(() -> details.findViewById(R.id.btnLockStatusOk).getVisibility() == View.VISIBLE);
		assertEquals("账号和点券被冻结", text(details, R.id.btnLockStatusOk));
	}

	@Test
	public void accountListShowsScoreRiskAndPointsAndOpensTheDetails() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		main.findViewById(R.id.rlTabAccountManage).performClick();
		ListView list = (ListView) main.findViewById(R.id.lvRecordList);
		idleUntil(() -> list.getAdapter().getCount() == 5);
		View alice = list.getAdapter().getView(1, null, list);
		assertEquals("alice01", text(alice, R.id.tvAccount));
		assertEquals("92分", text(alice, R.id.tvSafeItemScoreValue));
		assertEquals("有风险", text(alice, R.id.tvRiskTip));
		assertEquals("150", text(alice, R.id.tvdq));

		// pulling the list down reloads it and stamps the time
		int loads = java.util.Collections.frequency(server.requests(), "api.w.example/apipool?txz_mix.getAccountSwitch");
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 600, 0));
		idleUntil(() -> withTime(list) != null);
		assertTrue(java.util.Collections.frequency(server.requests(), "api.w.example/apipool?txz_mix.getAccountSwitch") > loads);

		list.performItemClick(alice, 1, 1);
		Intent details = nextScreen();
		assertEquals(AccountInfoActivity_.class.getName(), details.getComponent().getClassName());
		assertEquals("100000001", ((GameDownloadInfo) details.getSerializableExtra("recordInfo")).getSndaId());
	}

	@Test
	public void accountsDeepLinkOpensTheAccountList() throws Exception {
		server = startServer();
		online();
		loggedIn();
		open(new Intent(RuntimeEnvironment.getApplication(), AkSplashActivity_.class)
				.putExtra("nameUI", "ak_openapi_ui_multiaccount"));
		TXZMainActivity_ main = open(nextScreen());
		idleUntil(() -> main.findViewById(R.id.lvRecordList) != null
				&& ((ListView) main.findViewById(R.id.lvRecordList)).getAdapter().getCount() == 5);
		assertEquals(1, ((ViewPager) main.findViewById(R.id.vpAccounts)).getCurrentItem());
	}

	@Test
	public void bindExistingOrOpenNewChecksThePhoneThenOpensItsScreen() throws Exception {
		server = startServer(verified());
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		main.findViewById(R.id.rlTabAccountManage).performClick();
		ListView list = (ListView) main.findViewById(R.id.lvRecordList);
		idleUntil(() -> list.getAdapter().getCount() == 5);
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		menuButton("绑定已有通行证").performClick();
		((android.widget.CheckBox) dialog(R.id.consume_switch)).setChecked(true);
		dialog(R.id.btn_confirm).performClick();
		assertEquals(TXZPwdLoginActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertTrue(prefs().getBoolean("ak_merge_tip", false));

		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		menuButton("新建通行证").performClick();
		assertEquals(CreateNewAccountActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void accountDetailsLocksStickOnTheServer() throws Exception {
		server = startServer();
		online();
		loggedIn();
		GameDownloadInfo alice = record("100000001", "alice01");
		alice.setNickName("爱丽丝");
		alice.setScore(92);
		alice.setBalance(150);
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", alice));
		assertEquals("alice01", text(info, R.id.account_name));
		assertEquals("爱丽丝", text(info, R.id.tvnNickName));
		assertEquals("150", text(info, R.id.tvDq));
		assertEquals("92", text(info, R.id.tvSafeItemScoreValue));
		tap(info.findViewById(R.id.account_block_btn));
		idleUntil(() -> "[1,0,0]".equals(locks("alice01")));
		tap(info.findViewById(R.id.consume_block_btn));
		idleUntil(() -> "[1,0,1]".equals(locks("alice01")));
		tap(info.findViewById(R.id.static_key_block_btn));
		idleUntil(() -> "[1,1,1]".equals(locks("alice01")));
		idleUntil(() -> ((com.mirovik.sdaccountkey.util.view.SlipButton) info.findViewById(R.id.static_key_block_btn)).isNowChoose());
		assertTrue(((com.mirovik.sdaccountkey.util.view.SlipButton) info.findViewById(R.id.account_block_btn)).isNowChoose());
		assertTrue(((com.mirovik.sdaccountkey.util.view.SlipButton) info.findViewById(R.id.consume_block_btn)).isNowChoose());
	}

	@Test
	public void lockRefusedByTheServerShowsItsError() throws Exception {
		server = startServer();
		online();
		loggedIn();
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", record("100000003", "carol03")));
		// carol03 is not bound, so the server has no lock states for it: the loading still closes
		idleUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertFalse(((SlipButton) info.findViewById(R.id.account_block_btn)).isNowChoose());
		assertFalse(info.isFinishing());
		tap(info.findViewById(R.id.account_block_btn));
		idleUntil(() -> "账号未绑定[错误码：-10242001]".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[0,0,0]", locks("carol03"));
	}

	@Test
	public void turningTheStaticPasswordLockOffAsksFirst() throws Exception {
		server = startServer("\"locks\": [0, 0, 0],\n     \"cityProtect\": 1", "\"locks\": [0, 1, 0],\n     \"cityProtect\": 1");
		online();
		loggedIn();
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", record("100000001", "alice01")));
		idleUntil(() -> ((com.mirovik.sdaccountkey.util.view.SlipButton) info.findViewById(R.id.static_key_block_btn)).isNowChoose());
		tap(info.findViewById(R.id.static_key_block_btn));
		assertTrue(dialogText().contains("确定继续关闭静态密码锁"));
		assertEquals("[0,1,0]", locks("alice01"));
		dialog(R.id.btn_confirm).performClick();
		idleUntil(() -> "[0,0,0]".equals(locks("alice01")));
	}

	@Test
	public void scoreRulesOpenTheHelpPage() throws Exception {
		loggedIn();
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", record("100000001", "alice01")));
		info.findViewById(R.id.layoutSecurityScoreHelp).performClick();
		Intent page = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), page.getComponent().getClassName());
		assertEquals("http://cdn.helpcenter.example/cdn/appFile/help/safe_guild.html", page.getStringExtra("plugin_url"));
	}

	@Test
	public void unbindRemovesTheAccountFromThePhone() throws Exception {
		server = startServer(verified());
		online();
		loggedIn();
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", record("100000001", "alice01")));
		View menu = info.findViewById(R.id.iv_rightbtn_box);
		assertEquals(View.VISIBLE, menu.getVisibility());
		menu.performClick();
		menuButton("解绑该账号").performClick();
		assertTrue(((TextView) dialog(R.id.tv_confirm_hint)).getText().toString().contains("alice01"));
		dialog(R.id.btn_confirm).performClick();
		// an account the phone did not open asks for a nickname, then suggests a new password
		((TextView) dialog(R.id.nickname_set_input)).setText("alice");
		dialog(R.id.btn_confirm).performClick();
		assertTrue(dialogText().contains("建议您重置静态密码"));
		dialog(R.id.btn_confirm).performClick();
		idleUntil(info::isFinishing);
		assertEquals("通行证账号解绑成功", ShadowToast.getTextOfLatestToast());
		assertFalse(account("alice01").getBoolean("bound"));
		assertEquals("alice", account("alice01").getString("nickName"));
	}

	@Test
	public void securityServiceRowsOpenTheLockListConsumeAndLoginCityScreens() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		main.findViewById(R.id.rlTabSecurityService).performClick();
		main.findViewById(R.id.llAccountLock).performClick();
		assertEquals(AccountLockActivity_.class.getName(), nextScreen().getComponent().getClassName());
		assertEquals(View.VISIBLE, main.findViewById(R.id.ivConsumeNew).getVisibility());
		main.findViewById(R.id.rlConsumeLock).performClick();
		assertEquals(ConsumeProtectActivity.class.getName(), nextScreen().getComponent().getClassName());
		assertEquals(View.GONE, main.findViewById(R.id.ivConsumeNew).getVisibility());
		assertTrue(prefs().getBoolean("ak_consume_protect_opened", false));
		main.findViewById(R.id.rlLoginLock).performClick();
		assertEquals(LoginCityProtectActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void lockAnimationTurnsFromTheStartStateToTheOtherThenCloses() throws Exception {
		TXZLockAniActivity ani = open(new Intent(RuntimeEnvironment.getApplication(), TXZLockAniActivity.class)
				.putExtra("startUnlocked", true));
		runUntil(ani::isFinishing);
		assertEquals(View.VISIBLE, ani.findViewById(R.id.ivLocked).getVisibility());
		assertEquals(View.GONE, ani.findViewById(R.id.ivUnlocked).getVisibility());
	}

	@Test
	public void lockListTapTogglesTheLoginOrPointsLockOfOneAccount() throws Exception {
		server = startServer();
		online();
		loggedIn();
		AccountLockActivity_ lock = open(AccountLockActivity_.class);
		ListView list = (ListView) lock.findViewById(R.id.AccountLockListView);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		View alice = list.getAdapter().getView(1, null, list);
		assertEquals("alice01", text(alice, R.id.tvAccountName));
		alice.findViewById(R.id.ivAccountLockIcon).performClick();
		idleUntil(() -> "锁定成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[1,0,0]", locks("alice01"));
		View bob = list.getAdapter().getView(2, null, list);
		bob.findViewById(R.id.ivDqLockIcon).performClick();
		idleUntil(() -> "解锁成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[1,0,0]", locks("bob02"));
	}

	@Test
	public void bindWithSecurityCardAddsTheAccount() throws Exception {
		server = startServer("\"bound\": true, \"locks\": [1, 0, 1]", "\"bound\": false, \"locks\": [1, 0, 1]");
		online();
		loggedIn();
		TXZPwdLoginActivity_ login = passwordLogin("bob02", "bob-pass2");
		Intent asked = nextScreen();
		assertEquals(TXZEcardLoginActivity_.class.getName(), asked.getComponent().getClassName());
		TXZEcardLoginActivity_ card = open(asked);
		JSONObject cells = account("bob02").getJSONObject("ecard");
		int[] labels = { R.id.ecard_label_1, R.id.ecard_label_2, R.id.ecard_label_3 };
		int[] inputs = { R.id.ecard_input_1, R.id.ecard_input_2, R.id.ecard_input_3 };
		for (int i = 0; i < 3; i++) {
			((TextView) card.findViewById(inputs[i])).setText(cells.getString(text(card, labels[i])));
		}
		card.findViewById(R.id.tv_rightbtn).performClick();
		returnTo(login, asked, card);
		confirmBind(login);
		assertTrue(account("bob02").getBoolean("bound"));
	}

	@Test
	public void bindWithEkeyAddsTheAccount() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZPwdLoginActivity_ login = passwordLogin("carol03", "carol-pass3");
		Intent asked = nextScreen();
		assertEquals(TXZEkeyLoginActivity_.class.getName(), asked.getComponent().getClassName());
		TXZEkeyLoginActivity_ ekey = open(asked);
		assertEquals("5", text(ekey, R.id.ekey_label_1));
		((TextView) ekey.findViewById(R.id.ekey_input_1)).setText("24");
		((TextView) ekey.findViewById(R.id.ekey_input_2)).setText("68");
		((TextView) ekey.findViewById(R.id.ekey_input_3)).setText("1");
		((TextView) ekey.findViewById(R.id.ekey_input_4)).setText("0");
		ekey.findViewById(R.id.tv_rightbtn).performClick();
		returnTo(login, asked, ekey);
		confirmBind(login);
		assertTrue(account("carol03").getBoolean("bound"));
	}

	@Test
	public void bindWithA8EkeyAnswersTheChallenge() throws Exception {
		server = startServer("\"secondFactor\": \"ekey\"", "\"secondFactor\": \"ekeyA8\"");
		online();
		loggedIn();
		TXZPwdLoginActivity_ login = passwordLogin("carol03", "carol-pass3");
		Intent asked = nextScreen();
		assertEquals(TXZEkeyA8LoginActivity_.class.getName(), asked.getComponent().getClassName());
		TXZEkeyA8LoginActivity_ a8 = open(asked);
		assertTrue(text(a8, R.id.ekey_label).contains("5521"));
		((TextView) a8.findViewById(R.id.ekey_input)).setText("246810");
		a8.findViewById(R.id.tv_rightbtn).performClick();
		returnTo(login, asked, a8);
		confirmBind(login);
		assertTrue(account("carol03").getBoolean("bound"));
	}

	@Test
	public void bindWithPictureCodeAddsTheAccount() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZPwdLoginActivity_ login = passwordLogin("dave04", "dave-pass4");
		Intent asked = nextScreen();
		assertEquals(TXZVerifyCodeLoginActivity_.class.getName(), asked.getComponent().getClassName());
		TXZVerifyCodeLoginActivity_ code = open(asked);
		((TextView) code.findViewById(R.id.vcode_input)).setText(server.lastCode());
		code.findViewById(R.id.tv_rightbtn).performClick();
		returnTo(login, asked, code);
		confirmBind(login);
		assertTrue(account("dave04").getBoolean("bound"));
	}

	@Test
	public void bindThatNeedsANewPasswordAndAnSmsCodeGoesThroughBoth() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZPwdLoginActivity_ login = passwordLogin("erin05", "123456");
		dialog(R.id.btn_confirm).performClick();
		// the new password follows the rules: not sequential, as the first try is
		((TextView) dialog(R.id.static_key_change_input)).setText("234567");
		((TextView) dialog(R.id.static_key_change_input_ack)).setText("234567");
		dialog(R.id.static_key_change_ack_btn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您输入的密码不能是连续"));
		((TextView) dialog(R.id.static_key_change_input)).setText("erin-new9");
		((TextView) dialog(R.id.static_key_change_input_ack)).setText("erin-new9");
		dialog(R.id.static_key_change_ack_btn).performClick();
		assertTrue(((TextView) dialog(R.id.verify_code_dis)).getText().toString().contains("155****8888"));
		TextView code = (TextView) dialog(R.id.verify_code_input);
		View ack = dialog(R.id.ack_btn);
		dialog(R.id.verify_code_btn).performClick();
		idleUntil(() -> "请求发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
		code.setText(server.lastCode());
		ack.performClick();
		idleUntil(login::isFinishing);
		assertTrue(account("erin05").getBoolean("bound"));
		assertEquals("erin-new9", account("erin05").getString("password"));
	}

	@Test
	public void wrongPasswordShowsTheLoginError() throws Exception {
		server = startServer();
		online();
		loggedIn();
		passwordLogin("dave04", "wrong-pass");
		assertTrue(dialogText().contains("账号或密码错误, 错误码: -10801001"));
		assertFalse(account("dave04").getBoolean("bound"));
	}

	@Test
	public void newAccountIsRegisteredThenBoundWithItsStaticPasswordLock() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CreateNewAccountActivity_ create = open(CreateNewAccountActivity_.class);
		idleUntil(() -> create.findViewById(R.id.layout_verify_code).getVisibility() == View.VISIBLE);
		((TextView) create.findViewById(R.id.et_account_name)).setText("newbie7");
		((TextView) create.findViewById(R.id.et_static_pwd)).setText("abc12345");
		((TextView) create.findViewById(R.id.et_input_verify_code)).setText(server.lastCode());
		create.findViewById(R.id.tv_rightbtn).performClick();
		Intent login = nextScreen();
		assertEquals(TXZPwdLoginActivity_.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("autoSubmit", false));
		assertNotNull(account("newbie7"));
		OpenAPI.init(RuntimeEnvironment.getApplication());
		TXZPwdLoginActivity_ bind = open(login);
		idleUntil(bind::isFinishing);
		assertTrue(account("newbie7").getBoolean("bound"));
		assertEquals("[0,1,0]", locks("newbie7"));
	}

	@Test
	public void newAccountNameAndPasswordRules() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CreateNewAccountActivity_ create = open(CreateNewAccountActivity_.class);
		idleUntil(() -> create.findViewById(R.id.layout_verify_code).getVisibility() == View.VISIBLE);
		TextView name = (TextView) create.findViewById(R.id.et_account_name);
		TextView pwd = (TextView) create.findViewById(R.id.et_static_pwd);
		name.setText("1abcd");
		pwd.setText("abc12345");
		create.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("账号必须是4-16位字母或者数字，首位为字母", ShadowToast.getTextOfLatestToast());
		name.setText("abcd");
		pwd.setText("abc");
		create.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("静态密码必须是6-30位字母或者数字", ShadowToast.getTextOfLatestToast());
		pwd.setText("abc12345");
		create.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void staticPasswordIsChangedOnTheServer() throws Exception {
		server = startServer();
		online();
		loggedIn();
		AccountInfoActivity_ info = open(new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity_.class)
				.putExtra("recordInfo", record("100000001", "alice01")));
		info.findViewById(R.id.staticpwd_set_layout).performClick();
		TXZSetStaticKeyActivity_ set = open(nextScreen());
		((TextView) set.findViewById(R.id.child_account_pwd_change_input)).setText("alice-new8");
		((TextView) set.findViewById(R.id.child_account_pwd_change_input_ack)).setText("alice-new8");
		set.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(set::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("alice-new8", account("alice01").getString("password"));
	}

	@Test
	public void staticPasswordRulesRejectShortDifferentAndSimplePasswords() throws Exception {
		loggedIn();
		TXZSetStaticKeyActivity_ set = open(new Intent(RuntimeEnvironment.getApplication(), TXZSetStaticKeyActivity_.class)
				.putExtra("id", "100000001"));
		TextView pwd = (TextView) set.findViewById(R.id.child_account_pwd_change_input);
		TextView again = (TextView) set.findViewById(R.id.child_account_pwd_change_input_ack);
		String[][] tries = { { "abcde", "abcde", "密码长度不能少于6位" }, { "abcdef9", "abcdef8", "密码输入不一致" },
				{ "345678", "345678", "密码太简单了" }, { "500012", "500012", "密码太简单了" } };
		for (String[] t : tries) {
			pwd.setText(t[0]);
			again.setText(t[1]);
			set.findViewById(R.id.tv_rightbtn).performClick();
			assertTrue(t[0], dialogText().startsWith(t[2]));
			assertEquals("", pwd.getText().toString());
		}
		assertFalse(set.isFinishing());
	}

	@Test
	public void consumeProtectionListsAccountsAndAllowsAGame() throws Exception {
		server = startServer();
		online();
		loggedIn();
		ConsumeProtectActivity accounts = open(ConsumeProtectActivity.class);
		ListView list = (ListView) accounts.findViewById(R.id.lvConsumeProtect);
		idleUntil(() -> list.getAdapter().getCount() == 3);
		View head = list.getAdapter().getView(0, null, list);
		assertEquals(View.GONE, head.findViewById(R.id.rlConsumeInfo).getVisibility());
		// alice's row reuses the head's view, as a scrolling list would
		View alice = list.getAdapter().getView(1, head, list);
		assertEquals("alice01", text(alice, R.id.tv_dispName));
		assertEquals(View.VISIBLE, alice.findViewById(R.id.rlConsumeInfo).getVisibility());
		assertEquals("已开启保护，只允许1款应用消费点券", text(alice, R.id.tv_address_login_count));
		assertEquals("未开启保护", text(list.getAdapter().getView(2, null, list), R.id.tv_address_login_count));
		alice.findViewById(R.id.rlConsumeInfo).performClick();
		ConsumeProtectTotalSwitchActivity_ total = open(nextScreen());
		idleUntil(() -> "允许消费点券的游戏（1个）".equals(text(total, R.id.tvConsumeGameTitle)));
		total.findViewById(R.id.tvConsumeSetting).performClick();
		ConsumeProtectGameListActivity games = open(nextScreen());
		ListView gameList = (ListView) games.findViewById(R.id.lvConsumeGames);
		idleUntil(() -> gameList.getAdapter().getCount() == 3);
		View second = gameList.getAdapter().getView(1, null, gameList);
		assertFalse(((SlipButton) second.findViewById(R.id.sbLockBtn)).isNowChoose());
		tap(second.findViewById(R.id.sbLockBtn));
		assertEquals("已设置允许本游戏点券消费，快去玩吧！", text(second, R.id.tvGameLockText));
		idleUntil(() -> account("alice01").getJSONArray("consumeGames").length() == 2);
	}

	@Test
	public void totalSwitchOffAsksThenClearsTheAllowedGames() throws Exception {
		server = startServer();
		online();
		loggedIn();
		ConsumeProtectTotalSwitchActivity_ total = open(new Intent(RuntimeEnvironment.getApplication(),
				ConsumeProtectTotalSwitchActivity_.class).putExtra("account", "alice01").putExtra("status", 1)
						.putExtra("sndaId", "100000001"));
		SlipButton sw = (SlipButton) total.findViewById(R.id.sbTotalSwitch);
		tap(sw);
		assertTrue(dialogText().contains("确定清空"));
		dialog(R.id.btn_cancel).performClick();
		assertTrue(sw.isNowChoose());
		tap(sw);
		dialog(R.id.btn_confirm).performClick();
		idleUntil(() -> account("alice01").getJSONArray("consumeGames").length() == 0);
		idleUntil(() -> "去设置".equals(text(total, R.id.tvConsumeSetting)));
	}

	@Test
	public void bindingStopsAtTwentyAccounts() throws Exception {
		StringBuilder more = new StringBuilder("\"accounts\": [");
		for (int i = 0; i < 18; i++) {
			more.append("{\"sndaId\": \"1200000").append(10 + i).append("\", \"account\": \"extra").append(i)
					.append("\", \"displayName\": \"extra").append(i).append("\", \"nickName\": \"x\", \"score\": 80, ")
					.append("\"balance\": 0, \"bound\": true, \"locks\": [0, 0, 0]},");
		}
		server = startServer(verified("\"accounts\": [", more.toString()));
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		main.findViewById(R.id.rlTabAccountManage).performClick();
		ListView list = (ListView) main.findViewById(R.id.lvRecordList);
		idleUntil(() -> list.getAdapter().getCount() == 20 + 2);
		View footer = null;
		ViewGroup page = (ViewGroup) list.getParent();
		for (int i = 0; i < page.getChildCount(); i++) {
			footer = page.getChildAt(i).getId() == R.id.llAddAccountView ? page.getChildAt(i) : footer;
		}
		assertEquals(View.VISIBLE, footer.getVisibility());
		footer.performClick();
		assertTrue(dialogText().contains("已达到绑定上限"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void openNewAccountWithoutARecentPhoneCheckAsksToVerifyFirst() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = accountsTab();
		main.findViewById(R.id.rlTabAccountManage).performClick();
		ListView list = (ListView) main.findViewById(R.id.lvRecordList);
		idleUntil(() -> list.getAdapter().getCount() == 5);
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		menuButton("新建通行证").performClick();
		assertTrue(((TextView) dialog(R.id.tv_dialog_content)).getText().toString().contains("需要验证手机号码"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}

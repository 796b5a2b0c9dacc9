package com.mirovik.sdaccountkey.loginlog;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityCountryListActivity_;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityProtectActivity_;
import com.mirovik.sdaccountkey.activity.loginCity.LoginCityProtectDetailedActivity_;
import com.mirovik.sdaccountkey.activity.loginLog.EmergencyHandlingActivity_;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogDetailActivity_;
import com.mirovik.sdaccountkey.activity.loginLog.LoginLogSelectCountryActivity_;
import com.quararex.whq.android.view.xlistview.XListView;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The login log page of the logins tab and the record details behind it, and the login-city
 * protection screens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class LoginLogTest {
	private StandInServer server;

	@Before
	public void freshStatics() {
		freshMainScreen();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static JSONObject find(String json, String key, String value) throws Exception {
		JSONArray all = new JSONArray(json);
		for (int i = 0; i < all.length(); i++) {
			if (value.equals(all.getJSONObject(i).optString(key))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject record(String id) throws Exception {
		return find(server.data("loginRecords"), "id", id);
	}

	private JSONObject account(String sndaId) throws Exception {
		return find(server.data("accounts"), "sndaId", sndaId);
	}

	/** Rows of the login log (the list has a pull header and a load-more footer). */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
	}

	private XListView logPage(String... replace) throws Exception {
		server = startServer(replace);
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.rlTabLoginLog).performClick();
		XListView list = (XListView) main.findViewById(R.id.lvLoginLog);
		runUntil(() -> rows(list) > 0);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
		}
		return list;
	}

	/** Taps a row of the log (0 = newest) and opens the detail screen it starts. */
	private LoginLogDetailActivity_ detail(int row, String... replace) throws Exception {
		XListView list = logPage(replace);
		list.performItemClick(list.getAdapter().getView(row + 1, null, list), row + 1, 0);
		Intent intent = nextScreen();
		assertEquals(LoginLogDetailActivity_.class.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	private static void drag(View view, float... ys) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + ys.length * 10, MotionEvent.ACTION_UP, 10, ys[ys.length - 1], 0));
	}

	@Test
	public void logRowOpensItsRecordAndItWasMeConfirmsIt() throws Exception {
		LoginLogDetailActivity_ detail = detail(0);
		// newest first: bob02's login from an unusual place
		assertEquals("bob02", text(detail, R.id.tvDetailAccount));
		assertEquals("应用：风云online", text(detail, R.id.tvDetailApp));
		assertEquals("IP：203.0.113.5", text(detail, R.id.tvDetailIp));
		assertEquals("此次登录的地点不在你的常用登录地", text(detail, R.id.tvDetailNotice));

		detail.findViewById(R.id.btnSelfLogin).performClick();
		runUntil(() -> "纽约（已确认为本人登录）".equals(text(detail, R.id.tvDetailLocation)));
		assertEquals("", text(detail, R.id.tvDetailNotice));
		assertEquals(2, record("3003").getInt("processStatus"));
		assertTrue(account("100000002").getJSONArray("permitCities").toString().contains("US-NYC"));
	}

	@Test
	public void itWasMeForAnAccountNoLongerBoundShowsTheRefusal() throws Exception {
		LoginLogDetailActivity_ detail = detail(0, "\"humanClass\": \"2\", \"accountType\": 1, \"bound\": true",
				"\"humanClass\": \"2\", \"accountType\": 1, \"bound\": false");
		detail.findViewById(R.id.btnSelfLogin).performClick();
		runUntil(() -> "账号未绑定(-10242001)".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("纽约", text(detail, R.id.tvDetailLocation));
		assertEquals(0, record("3003").getInt("processStatus"));
	}

	@Test
	public void placePickerSwitchesBetweenHomeAndForeignCities() throws Exception {
		server = startServer();
		online();
		loggedIn();
		LoginLogSelectCountryActivity_ select = open(new Intent(RuntimeEnvironment.getApplication(),
				LoginLogSelectCountryActivity_.class).putExtra("sndaId", "100000002"));
		ListView cities = (ListView) select.findViewById(R.id.country_pinnedheaderlistview);
		runUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 4);
		select.findViewById(R.id.ibForeign).performClick();
		assertEquals(1, cities.getAdapter().getCount());
		assertEquals("纽约", ((TextView) cities.getAdapter().getView(0, null, cities).findViewById(R.id.country_textview))
				.getText().toString());
		select.findViewById(R.id.ibNative).performClick();
		assertEquals(4, cities.getAdapter().getCount());
	}

	@Test
	public void wrongPlaceIsCorrectedWithTheCityPicked() throws Exception {
		LoginLogDetailActivity_ detail = detail(0);
		detail.findViewById(R.id.btnCorrectPlace).performClick();
		ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(LoginLogSelectCountryActivity_.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("100000002", started.intent.getStringExtra("sndaId"));

		LoginLogSelectCountryActivity_ select = open(started.intent);
		ListView cities = (ListView) select.findViewById(R.id.country_pinnedheaderlistview);
		runUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 4);
		// home cities, sorted by pinyin: 北京市 first
		cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
		assertTrue(select.isFinishing());
		Intent picked = shadowOf(select).getResultIntent();
		assertEquals("北京市", picked.getStringExtra("country"));
		assertEquals("110100", picked.getStringExtra("code"));

		shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, picked);
		runUntil(() -> "北京市（已纠正）".equals(text(detail, R.id.tvDetailLocation)));
		assertEquals(1, record("3003").getInt("processStatus"));
	}

	@Test
	public void placeOfARecordIsAddedAsAllowed() throws Exception {
		LoginLogDetailActivity_ detail = detail(1);
		assertEquals("北京市", text(detail, R.id.tvDetailLocation));
		detail.findViewById(R.id.btnAddPlace).performClick();
		runUntil(() -> "你已添加 \"北京市\" 为允许登录地".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("[\"310100\",\"110100\"]", account("100000001").getJSONArray("permitCities").toString());
	}

	@Test
	public void notMeLeadsToTheEmergencyScreenWhichLocksLogins() throws Exception {
		LoginLogDetailActivity_ detail = detail(1);
		detail.findViewById(R.id.btnNotSelf).performClick();
		EmergencyHandlingActivity_ emergency = open(nextScreen());
		runUntil(() -> emergency.findViewById(R.id.llEmergencyPending).getVisibility() == View.VISIBLE);
		emergency.findViewById(R.id.btnEmergencySubmit).performClick();
		runUntil(() -> emergency.findViewById(R.id.llEmergencyAction).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, emergency.findViewById(R.id.llEmergencyPending).getVisibility());
		assertEquals("[1,0,0]", account("100000001").getJSONArray("locks").toString());
		emergency.findViewById(R.id.btnEmergencyBack).performClick();
		assertTrue(emergency.isFinishing());
	}

	@Test
	public void emergencyForAnAccountWhoseLoginsAreLockedShowsTheLock() throws Exception {
		// bob02's login lock is on already
		LoginLogDetailActivity_ detail = detail(0);
		detail.findViewById(R.id.btnNotSelf).performClick();
		EmergencyHandlingActivity_ emergency = open(nextScreen());
		runUntil(() -> server.requests().contains("api.w.example/apipool?txz_mix.getAccountSwitch"));
		runUntil(() -> emergency.findViewById(R.id.llEmergencyAction).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, emergency.findViewById(R.id.llEmergencyPending).getVisibility());
	}

	@Test
	public void logComesInPagesOfTwentyLoadsMoreAndPullDownReloads() throws Exception {
		StringBuilder more = new StringBuilder("\"loginRecords\": [");
		for (int i = 0; i < 22; i++) {
			more.append("{\"id\": \"").append(4000 + i).append("\", \"sndaId\": \"100000001\", \"appId\": \"101\",")
					.append(" \"appName\": \"风云online\", \"ip\": \"192.0.2.20\", \"city\": \"上海市\", \"cityCode\": \"310100\",")
					.append(" \"time\": ").append(1717000000000L - i * 60000L).append(", \"remoteLogin\": 0, \"loginType\": 1,")
					.append(" \"loginResultCode\": 0, \"readStatus\": 1, \"processStatus\": 0},");
		}
		XListView list = logPage("\"loginRecords\": [", more.toString());
		assertEquals(20, rows(list));
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		footer.performClick();
		runUntil(() -> rows(list) == 25);
		// a short page: nothing more to load
		footer.performClick();
		assertEquals(2, server.requests().stream().filter(r -> r.endsWith("getRecordList")).count());

		drag(list, 100, 300, 500, 700, 900);
		runUntil(() -> rows(list) == 20);
		assertEquals(3, server.requests().stream().filter(r -> r.endsWith("getRecordList")).count());
	}

	@Test
	public void loginNotificationOpensTheNewestRecord() throws Exception {
		server = startServer();
		online();
		loggedIn();
		open(new Intent(RuntimeEnvironment.getApplication(), TXZMainActivity_.class).putExtra("gotoFirstLoginLogDetail", 1));
		Intent next;
		do {
			next = nextScreen();
		} while (!LoginLogDetailActivity_.class.getName().equals(next.getComponent().getClassName()));
		assertEquals(0, next.getIntExtra("dataIndex", -1));
		assertEquals("bob02", text(open(next), R.id.tvDetailAccount));
	}

	@Test
	public void emptyLogShowsItsNoteAndATapAsksAgain() throws Exception {
		server = startServer("\"loginRecords\": [", "\"loginRecords\": [], \"otherRecords\": [");
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.rlTabLoginLog).performClick();
		View empty = main.findViewById(R.id.tvLoginLogEmpty);
		runUntil(() -> server.requests().contains("api.service.example/apipool?txz_bs_login_record.setRecordReaded"));
		assertEquals(View.VISIBLE, empty.getVisibility());
		empty.performClick();
		runUntil(() -> server.requests().stream().filter(r -> r.endsWith("getRecordList")).count() == 2);
	}

	@Test
	public void cityProtectionListsAccountsAndItsSwitchTurnsProtectionOff() throws Exception {
		server = startServer();
		online();
		loggedIn();
		LoginCityProtectActivity_ protect = open(LoginCityProtectActivity_.class);
		ListView accounts = (ListView) protect.findViewById(R.id.lvCityProtectAccounts);
		runUntil(() -> accounts.getAdapter().getCount() == 2);
		View alice = accounts.getAdapter().getView(0, null, accounts);
		assertEquals("允许在1个地址登录", ((TextView) alice.findViewById(R.id.tv_address_login_count)).getText().toString());
		View bob = accounts.getAdapter().getView(1, null, accounts);
		assertEquals("未开启保护", ((TextView) bob.findViewById(R.id.tv_address_login_count)).getText().toString());

		alice.findViewById(R.id.rlConsumeInfo).performClick();
		Intent intent = nextScreen();
		assertEquals(LoginCityProtectDetailedActivity_.class.getName(), intent.getComponent().getClassName());
		LoginCityProtectDetailedActivity_ detail = open(intent);
		ListView cities = (ListView) detail.findViewById(R.id.lvCityProtect);
		runUntil(() -> cities.getAdapter().getCount() == 1);
		assertEquals("已设置1个常用登录地", text(detail, R.id.login_city_detailed_count));
		assertEquals("上海市", ((TextView) cities.getAdapter().getView(0, null, cities).findViewById(R.id.tvCity)).getText().toString());

		drag(detail.findViewById(R.id.static_key_block_btn), 5); // a tap
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutNoDetailed).getVisibility());
		runUntil(() -> account("100000001").getInt("cityProtect") == 0);
	}

	@Test
	public void allowedCitiesArePickedAgainAndSaved() throws Exception {
		server = startServer();
		online();
		loggedIn();
		LoginCityProtectDetailedActivity_ detail = open(new Intent(RuntimeEnvironment.getApplication(),
				LoginCityProtectDetailedActivity_.class).putExtra("sndaId", "100000001").putExtra("name", "alice01")
				.putExtra("status", 1));
		runUntil(() -> ((ListView) detail.findViewById(R.id.lvCityProtect)).getAdapter().getCount() == 1);
		detail.findViewById(R.id.tvReSetting).performClick();
		Intent intent = nextScreen();
		assertEquals(LoginCityCountryListActivity_.class.getName(), intent.getComponent().getClassName());

		LoginCityCountryListActivity_ pick = open(intent);
		ListView cities = (ListView) pick.findViewById(R.id.city_pinnedheaderlistview);
		runUntil(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 5);
		// home cities first, by pinyin: 北京市 first, 上海市 (allowed already) ticked, then 纽约
		assertFalse(((CheckBox) cities.getAdapter().getView(0, null, cities).findViewById(R.id.ckCountrySelect)).isChecked());
		assertTrue(((CheckBox) cities.getAdapter().getView(3, null, cities).findViewById(R.id.ckCountrySelect)).isChecked());
		cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
		pick.findViewById(R.id.btnCitySave).performClick();
		runUntil(pick::isFinishing);
		assertEquals("[\"310100\",\"110100\"]", account("100000001").getJSONArray("permitCities").toString());
	}
}

package com.mirovik.sdaccountkey.web;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static com.mirovik.sdaccountkey.web.WebContainerTest.answer;
import static com.mirovik.sdaccountkey.web.WebContainerTest.sdkPhoneLogin;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.contacts.ContactSelectedActivity_;
import com.mirovik.sdaccountkey.activity.guide.TXZExistAccountActivity_;
import com.mirovik.sdaccountkey.activity.login.TXZSelectCountryActivity_;
import com.mirovik.sdaccountkey.activity.login.TXZWoaPhoneRegisterActivity_;
import com.mirovik.sdaccountkey.activity.openapi.GetSndaTicketActivity;
import com.mirovik.sdaccountkey.activity.openapi.GetTicketActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.model.BannerItem;
import com.quararex.whq.android.net.UrlUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StandInServer;

/**
 * Tickets for other apps, phone registration and the contact picker, as their callers start
 * them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTicketTest {
	private static final String GET_TICKET = "com.mirovik.sdaccountkey.ACTION.GET_TICKET";
	private static final String REQUEST = "com.mirovik.akaccountkey.RECEIVER.GET_PHONE_TICKET_REQUEST";
	private StandInServer server;

	@Test
	public void anotherAppGetsAPhoneTicketThroughTheAction() throws Exception {
		server = startServer();
		online();
		loggedIn();
		Intent ask = new Intent(GET_TICKET).putExtra("appId", 101).putExtra("accountType", 2);
		assertEquals(GetTicketActivity_.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(ask, 0).activityInfo.name);
		Activity otherApp = Robolectric.setupActivity(Activity.class);
		otherApp.startActivityForResult(ask, 7);
		Intent reply = answer(otherApp, nextScreen());
		// no phone login on the device yet: the login SMS went out first
		assertTrue(server.requests().contains("passport.woa.example/mobile/loginSms.shtm"));
		assertTrue(woa("passport/session.shtm?ticket=" + reply.getStringExtra("st")).contains("\"resultCode\":0"));
	}

	@Test
	public void pageGetsAnAccountTicketThroughTheLoginPage() throws Exception {
		server = startServer();
		online();
		loggedIn();
		sdkPhoneLogin();
		CommonHtmlContainerActivity_ web = page();
		WebView view = (WebView) web.findViewById(R.id.plugin_web);
		bridge(view).callFromWebcontainer("ghome_getSndaAccountTicket?callback=onAccount&useType=101");
		Intent ask = nextScreen();
		assertEquals(GET_TICKET, ask.getAction());
		assertEquals(1, ask.getIntExtra("accountType", 0));
		Intent run = new Intent(ask).setClass(web, GetTicketActivity_.class);
		GetTicketActivity_ tickets = open(run);

		// the account is picked on the login page, opened with the phone ticket and the app id
		Intent pick = nextScreen();
		assertEquals(GetSndaTicketActivity.class.getName(), pick.getComponent().getClassName());
		GetSndaTicketActivity login = open(pick);
		WebView page = (WebView) login.findViewById(R.id.web_container);
		idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
		assertEquals("101", Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("appId"));
		String st = playLoginPage(page);
		assertTrue(login.isFinishing());
		shadowOf(tickets).receiveResult(pick, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertTrue(tickets.isFinishing());
		shadowOf(web).receiveResult(ask, shadowOf(tickets).getResultCode(), shadowOf(tickets).getResultIntent());
		assertEquals("javascript:onAccount('0','success','" + st + "')", shadowOf(view).getLastLoadedUrl());
	}

	@Test
	public void phoneTicketBroadcastIsAnsweredByBroadcast() throws Exception {
		server = startServer();
		online();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(REQUEST).putExtra("responseReceiverAction", "com.example.game.TICKET"));
		Intent refused = reply("com.example.game.TICKET");
		assertEquals(3001, refused.getIntExtra("returnCode", 0));
		assertEquals("", refused.getStringExtra("ticket"));

		loggedIn();
		sdkPhoneLogin();
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(REQUEST).putExtra("responseReceiverAction", "com.example.game.TICKET"));
		Intent answered = reply("com.example.game.TICKET");
		assertEquals(0, answered.getIntExtra("returnCode", -1));
		assertEquals("155****1234", answered.getStringExtra("phoneNum"));
		assertTrue(woa("passport/session.shtm?ticket=" + answered.getStringExtra("ticket")).contains("\"resultCode\":0"));
	}

	@Test
	public void settingsSwitchesToANewPhoneByRegisteringIt() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZSettingsActivity_ settings = open(TXZSettingsActivity_.class);
		settings.findViewById(R.id.layoutChangePhoneNum).performClick();
		Intent next = nextScreen();
		assertEquals(TXZWoaPhoneRegisterActivity_.class.getName(), next.getComponent().getClassName());
		TXZWoaPhoneRegisterActivity_ register = open(next);

		register.findViewById(R.id.layoutSelectCountry).performClick();
		Intent countries = nextScreen();
		assertEquals(TXZSelectCountryActivity_.class.getName(), countries.getComponent().getClassName());
		TXZSelectCountryActivity_ select = open(countries);
		ListView list = (ListView) select.findViewById(R.id.country_pinnedheaderlistview);
		idleUntil(() -> list.getAdapter() != null);
		int hk = -1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("中国香港".equals(((BannerItem) list.getAdapter().getItem(i)).getCountryName())) {
				hk = i;
			}
		}
		list.performItemClick(null, hk, hk);
		shadowOf(register).receiveResult(countries, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		assertEquals("中国香港[+852]", ((TextView) register.findViewById(R.id.tvCountry)).getText().toString());

		((EditText) register.findViewById(R.id.etPhoneNum)).setText("55512345");
		register.findViewById(R.id.tvGetVerifyCode).performClick();
		idleUntil(() -> register.findViewById(R.id.tvVerifyCodeRemainTime).getVisibility() == View.VISIBLE);
		((EditText) register.findViewById(R.id.etVerifyCode)).setText(server.lastCode());
		register.findViewById(R.id.tv_rightbtn).performClick();
		Intent accounts = nextScreen();
		assertEquals(TXZExistAccountActivity_.class.getName(), accounts.getComponent().getClassName());
		assertEquals("55512345", prefs().getString("ak_main_phonenum", null));
		assertEquals("852", prefs().getString("txz_country_code", null));
		assertEquals("\"55512345\"", server.data("phone"));
	}

	@Test
	public void wrongCodeIsRefusedWithItsReason() throws Exception {
		server = startServer();
		online();
		TXZWoaPhoneRegisterActivity_ register = open(TXZWoaPhoneRegisterActivity_.class);
		((EditText) register.findViewById(R.id.etPhoneNum)).setText("15550009999");
		register.findViewById(R.id.tvGetVerifyCode).performClick();
		idleUntil(() -> register.findViewById(R.id.tvVerifyCodeRemainTime).getVisibility() == View.VISIBLE);
		((EditText) register.findViewById(R.id.etVerifyCode)).setText("000000".equals(server.lastCode()) ? "111111" : "000000");
		register.findViewById(R.id.tv_rightbtn).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("验证码错误，错误码[-4]", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(register.isFinishing());
		assertEquals("\"15550001234\"", server.data("phone"));
	}

	@Test
	public void ticketWithoutTheLoginSmsRegistersThePhoneByCode() throws Exception {
		// the login SMS cannot go out: the server names no number to send it to
		server = startServer("\"moNumber\": \"1069000012345\"", "\"moNumber\": \"\"");
		online();
		Inbox inbox = Robolectric.setupContentProvider(Inbox.class, "sms");
		GetTicketActivity_ tickets = open(new Intent(RuntimeEnvironment.getApplication(), GetTicketActivity_.class)
				.putExtra("appId", 101).putExtra("accountType", 2));
		Intent next = nextScreen();
		assertEquals(TXZWoaPhoneRegisterActivity_.class.getName(), next.getComponent().getClassName());
		TXZWoaPhoneRegisterActivity_ register = open(next);
		((EditText) register.findViewById(R.id.etPhoneNum)).setText("15550001234");
		register.findViewById(R.id.tvGetVerifyCode).performClick();
		idleUntil(() -> server.lastCode().length() > 0);
		// the code's SMS arrives; the screen reads it, fills it in and registers
		inbox.body = "您的验证码是" + server.lastCode();
		idleUntil(register::isFinishing);
		assertEquals(server.lastCode(), ((EditText) register.findViewById(R.id.etVerifyCode)).getText().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		assertEquals("15550001234", prefs().getString("ak_main_phonenum", null));
	}

	@Test
	public void pagePicksAPhoneNumberFromTheContacts() throws Exception {
		Contacts book = Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		book.add("李四", "+86 139-0000-2222", "LI SI 李四");
		book.add("阿杰", "137 0000 3333", "A JIE 阿杰");
		for (int i = 1; i <= 20; i++) {
			book.add("张" + i, "1380000" + (1000 + i), String.format("ZHANG %02d", i));
		}
		CommonHtmlContainerActivity_ web = page();
		WebView view = (WebView) web.findViewById(R.id.plugin_web);
		bridge(view).callFromWebcontainer("ghome_selectPhoneNumberFromContacts?callback=onContact");
		Intent ask = nextScreen();
		assertEquals(ContactSelectedActivity_.class.getName(), ask.getComponent().getClassName());
		ContactSelectedActivity_ picker = open(ask);
		ListView list = (ListView) picker.findViewById(R.id.list_contact);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 22);

		// in pinyin order, each letter's first row carries the letter
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("A", ((TextView) first.findViewById(R.id.item_header)).getText().toString());
		View li = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, li.findViewById(R.id.item_header).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(3, null, list).findViewById(R.id.item_header).getVisibility());

		// the letter bar moves the list to the letter
		View bar = picker.findViewById(R.id.sideBar);
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 25.5f / 27, 0));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, list.getFirstVisiblePosition());

		// the search keeps the names or pinyin that match
		EditText search = (EditText) picker.findViewById(R.id.edit_search);
		search.setText("li");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(View.VISIBLE, picker.findViewById(R.id.btn_cancel).getVisibility());
		list.performItemClick(null, 0, 0);
		assertTrue(picker.isFinishing());
		assertEquals("李四", shadowOf(picker).getResultIntent().getStringExtra("display_name"));
		shadowOf(web).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("javascript:onContact('李四','13900002222')", shadowOf(view).getLastLoadedUrl());
	}

	private static CommonHtmlContainerActivity_ page() throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), CommonHtmlContainerActivity_.class)
				.putExtra("plugin_url", "http://g.portal.example/activity/601.html"));
	}

	private static BaseWebviewActivity bridge(WebView view) {
		return (BaseWebviewActivity) shadowOf(view).getJavascriptInterface("WebContainer");
	}

	/** Fetches the login page the web view loaded and runs its one call into the app, as the page would. */
	private static String playLoginPage(WebView page) throws Exception {
		String html;
		try (InputStream in = new URL(UrlUtils.rewrite(shadowOf(page).getLastLoadedUrl())).openStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = Pattern.compile("WebContainer\\.jsCallBack\\((\\d+),(-?\\d+),'([^']*)','([^']*)'\\)").matcher(html);
		assertTrue(html, m.find());
		GetSndaTicketActivity bridge = (GetSndaTicketActivity) shadowOf(page).getJavascriptInterface("WebContainer");
		bridge.jsCallBack(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3), m.group(4));
		return m.group(4);
	}

	/** A reply of the login SDK's server, asked directly (to see whether a ticket is live there). */
	private String woa(String pathAndQuery) throws Exception {
		try (InputStream in = new URL(server.baseUrl() + "/passport.woa.example/" + pathAndQuery).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static Intent reply(String action) throws Exception {
		Intent[] found = { null };
		idleUntil(() -> {
			for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
				if (action.equals(i.getAction())) {
					found[0] = i;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The phone's contacts as the contacts provider answers a query for phone numbers. */
	public static class Contacts extends ContentProvider {
		private final List<Object[]> rows = new ArrayList<Object[]>();

		void add(String name, String number, String sortKey) {
			rows.add(new Object[] { name, number, sortKey });
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			List<Object[]> sorted = new ArrayList<Object[]>(rows);
			if ("sort_key".equals(sortOrder)) {
				sorted.sort((a, b) -> ((String) a[2]).compareTo((String) b[2]));
			}
			MatrixCursor c = new MatrixCursor(projection);
			for (Object[] r : sorted) {
				int id = rows.indexOf(r) + 1;
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					String col = projection[i];
					values[i] = col.equals("display_name") ? r[0] : col.equals("data1") ? r[1]
							: col.equals("lookup") ? "lookup" + id : col.equals("photo_id") ? 0 : id;
				}
				c.addRow(values);
			}
			return c;
		}

		@Override
		public boolean onCreate() {
			return true;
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

	/** The SMS inbox: one message, received now, once its text is set. */
	public static class Inbox extends Contacts {
		volatile String body;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor c = new MatrixCursor(new String[] { "body" });
			if (body != null && System.currentTimeMillis() > Long.parseLong(args[0])) {
				c.addRow(new Object[] { body });
			}
			return c;
		}
	}
}

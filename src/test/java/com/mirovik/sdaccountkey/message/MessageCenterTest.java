package com.mirovik.sdaccountkey.message;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgDetailActivity_;
import com.mirovik.sdaccountkey.model.PushMessage;
import com.mirovik.sdaccountkey.push.handler.MessageNotificationHandler;
import com.mirovik.sdaccountkey.push.model.Packet;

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
 * The jobs of the message center, driven through the app's screens against the
 * stand-in server, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class MessageCenterTest {
	private StandInServer server;

	private void start(String... replace) throws Exception {
		server = startServer(replace);
		online();
		loggedIn();
	}

	/** The message titles as the list's own adapter draws them. */
	static List<String> titles(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter a = list.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		for (int i = 0; a != null && i < a.getCount(); i++) {
			out.add(((TextView) a.getView(i, null, list).findViewById(R.id.tvMsgItemTitle)).getText().toString());
		}
		return out;
	}

	static ListView list(MsgCenterActivity_ center) {
		return (ListView) center.findViewById(R.id.lvMsg);
	}

	/** Taps the row of the message with the title (the list's pull header is row 0). */
	static void tap(MsgCenterActivity_ center, String title) {
		ListView list = list(center);
		int i = titles(list).indexOf(title);
		list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
	}

	/** Opens the filter under the title and picks one of its entries. */
	static void filter(MsgCenterActivity_ center, int entry) throws Exception {
		center.findViewById(R.id.tv_titlename).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(entry).performClick();
	}

	private JSONObject message(String oid) throws Exception {
		JSONArray all = new JSONArray(server.data("messages"));
		for (int i = 0; i < all.length(); i++) {
			if (oid.equals(all.getJSONObject(i).getString("oid"))) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private MsgCenterActivity_ center() throws Exception {
		MsgCenterActivity_ center = open(MsgCenterActivity_.class);
		idleUntil(() -> titles(list(center)).size() > 0);
		return center;
	}

	@Test
	public void listFromTheMineTabShowsAllUnreadOrRead() throws Exception {
		start();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.ivMsgBtn).performClick();
		Intent i;
		do {
			i = nextScreen();
		} while (!MsgCenterActivity_.class.getName().equals(i.getComponent().getClassName()));
		MsgCenterActivity_ center = open(i);
		ListView list = list(center);
		idleUntil(() -> titles(list).size() > 0);
		// newest first; system notices (type 1) stay out of the center
		assertEquals(List.of("新服开启", "账号安全周报"), titles(list));

		filter(center, R.id.tvMsgTitle2);
		idleUntil(() -> titles(list).size() == 1);
		assertEquals(List.of("新服开启"), titles(list));
		assertEquals(center.getString(R.string.msg_center_unread), center.getTvTitlename().getText().toString());

		filter(center, R.id.tvMsgTitle3);
		idleUntil(() -> titles(list).equals(List.of("账号安全周报")));
	}

	@Test
	public void pagingLoadsTheOlderMessages() throws Exception {
		StringBuilder more = new StringBuilder();
		for (int i = 1; i <= 10; i++) {
			more.append("{\"oid\": \"").append(9100 + i).append("\", \"appid\": \"10000\", \"msgtype\": \"5\", \"msgtitle\": \"活动")
					.append(i).append("\", \"msgabstract\": \"\", \"msgcontent\": \"\", \"titleimageuri\": \"\", \"status\": 0, \"timestamp\": ")
					.append(1718300000000L + i).append("}, ");
		}
		start("\"messages\": [", "\"messages\": [" + more);
		MsgCenterActivity_ center = center();
		ListView list = list(center);
		assertEquals(10, titles(list).size());
		assertEquals("活动10", titles(list).get(0));
		ListAdapter a = list.getAdapter();
		a.getView(a.getCount() - 1, null, list).performClick();
		idleUntil(() -> titles(list).size() == 12);
		assertEquals("账号安全周报", titles(list).get(11));
	}

	@Test
	public void selectedMessagesAreDeletedOnTheServer() throws Exception {
		start();
		MsgCenterActivity_ center = center();
		center.findViewById(R.id.iv_rightbtn_box).performClick();
		assertEquals(View.VISIBLE, center.findViewById(R.id.layoutMsgEditBottom).getVisibility());
		tap(center, "新服开启");
		tap(center, "账号安全周报");
		center.findViewById(R.id.btnMsgDelete).performClick();
		idleUntil(() -> message("9001") == null && message("9002") == null);
		assertNotNull(message("9003"));
		idleUntil(() -> center.findViewById(R.id.commonNothingBg).getVisibility() == View.VISIBLE);
		assertTrue(titles(list(center)).isEmpty());
	}

	@Test
	public void selectAllThenUncheckingOneDeletesTheRest() throws Exception {
		start();
		MsgCenterActivity_ center = center();
		center.findViewById(R.id.iv_rightbtn_box).performClick();
		center.findViewById(R.id.tvMsgSelectAll).performClick();
		tap(center, "账号安全周报");
		center.findViewById(R.id.btnMsgDelete).performClick();
		idleUntil(() -> message("9002") == null);
		assertNotNull(message("9001"));
		idleUntil(() -> titles(list(center)).equals(List.of("账号安全周报")));
	}

	@Test
	public void aMessageShowsItsContentAndStaysRead() throws Exception {
		start();
		MsgCenterActivity_ center = center();
		tap(center, "新服开启");
		MsgDetailActivity_ detail = open(nextScreen());
		WebView content = (WebView) detail.findViewById(R.id.webcontent_area);
		assertEquals("<p>风云online 新服今晚 20:00 开启。</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
		idleUntil(() -> message("9002").getInt("status") == 1);

		// read sticks: the unread filter of a new visit no longer lists it
		MsgCenterActivity_ again = center();
		filter(again, R.id.tvMsgTitle2);
		idleUntil(() -> titles(list(again)).isEmpty() && again.findViewById(R.id.commonNothingBg).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aNotificationOfOneUnreadMessageOpensIt() throws Exception {
		start();
		// the push channel hands the handler a message-center notice
		Packet pack = new Packet(1);
		pack.body = new JSONObject().put("appid", "10000").put("msgid", "5").put("ack_type", "1").put("attr", "{\"nt\":3}")
				.put("msg", "新服开启").toString().getBytes("UTF-8");
		new MessageNotificationHandler().onReceive(pack);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		idleUntil(() -> shadowOf(nm).getNotification(888888) != null);
		Notification n = shadowOf(nm).getNotification(888888);
		Intent tapped = shadowOf(n.contentIntent).getSavedIntents()[shadowOf(n.contentIntent).getSavedIntents().length - 1];
		assertEquals(MsgCenterActivity_.class.getName(), tapped.getComponent().getClassName());
		open(tapped);
		Intent detail = nextScreen();
		assertEquals(MsgDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("9002", ((PushMessage) detail.getSerializableExtra("data")).getOid());
	}

	@Test
	public void theAppLinkOpensTheMessageCenter() throws Exception {
		loggedIn();
		open(new Intent(RuntimeEnvironment.getApplication(), AkSplashActivity_.class).putExtra("nameUI", "ak_openapi_ui_msgcenter"));
		assertEquals(MsgCenterActivity_.class.getName(), nextScreen().getComponent().getClassName());
	}

	@Test
	public void aFailedLoadSaysSoAndKeepsTheList() throws Exception {
		start();
		MsgCenterActivity_ center = center();
		server.stop();
		filter(center, R.id.tvMsgTitle2);
		idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取消息失败"));
		assertEquals(List.of("新服开启", "账号安全周报"), titles(list(center)));
	}
}

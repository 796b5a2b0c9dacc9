package com.mirovik.sdaccountkey.gask;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.activity.common.ImageZoomDialog_;
import com.mirovik.sdaccountkey.activity.gask.GAskAnimationActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskExpList_;
import com.mirovik.sdaccountkey.activity.gask.GaskGiveBenefitsActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskGameList_;
import com.mirovik.sdaccountkey.activity.gask.GaskInvitedListActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskQuestionList_;
import com.mirovik.sdaccountkey.activity.gask.GaskRankList_;
import com.mirovik.sdaccountkey.activity.gask.MessageDetail_;
import com.mirovik.sdaccountkey.activity.gask.QuestionPub_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyNameActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZPersonalInfoCardActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZPrivaceActivity_;
import com.mirovik.sdaccountkey.ask.AskApiClient;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameConfig;

import androidx.test.platform.app.InstrumentationRegistry;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.util.ReflectionHelpers;

import javax.imageio.ImageIO;

import stubserver.StandInServer;

/**
 * The jobs of the community questions, driven through the app's screens against the
 * stand-in server, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class GaskTest {
	private StandInServer server;

	@Before
	public void forgetCommunitySession() {
		// the community login lives in statics, which outlast one test's application
		AskApiClient.clearSession();
		GameConfig.setGameFlag(false);
		GameConfig.setGameDialogShown(false);
		GameConfig.setGameRequested(false);
	}

	private void start(String... replace) throws Exception {
		server = startServer(replace);
		online();
		loggedIn();
	}

	/** The rows of a list as its own adapter draws them (headers and footers left out). */
	static List<View> rows(ListView list) {
		List<View> out = new ArrayList<View>();
		ListAdapter a = list.getAdapter();
		if (a instanceof HeaderViewListAdapter) {
			a = ((HeaderViewListAdapter) a).getWrappedAdapter();
		}
		for (int i = 0; a != null && i < a.getCount(); i++) {
			out.add(a.getView(i, null, list));
		}
		return out;
	}

	/** The text of one view in each row. */
	static List<String> texts(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		for (View row : rows(list)) {
			out.add(((TextView) row.findViewById(id)).getText().toString());
		}
		return out;
	}

	static List<String> titles(ListView list) {
		return texts(list, R.id.question_listitem_title);
	}

	static List<String> replies(ListView list) {
		return texts(list, R.id.messagedetail_listitem_username);
	}

	/** Taps the list's "more" footer. */
	static void loadMore(ListView list) {
		ListAdapter a = list.getAdapter();
		a.getView(a.getCount() - 1, null, list).performClick();
	}

	/** Drags the list down past its header and lets go. */
	static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
		for (int y = 100; y <= 800; y += 100) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 800, 0));
	}

	static String screen(Intent i) {
		return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
	}

	/** The next screen of the class, skipping others the app opens meanwhile. */
	static Intent next(Class<?> c) throws Exception {
		Intent i;
		do {
			i = nextScreen();
		} while (!c.getName().equals(screen(i)));
		return i;
	}

	private JSONObject question(long id) throws Exception {
		JSONArray all = new JSONArray(server.data("questions"));
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).getLong("ID") == id) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	/** The community home, the user having chosen 龙之谷 (game 89, the data file's questions) before. */
	private GaskMainActivity_ home() throws Exception {
		GameConfig.saveGameId(89);
		GameConfig.saveGameName("龙之谷");
		GaskMainActivity_ home = open(GaskMainActivity_.class);
		ListView list = (ListView) home.findViewById(R.id.gask_home_listview);
		idleUntil(() -> titles(list).size() > 0);
		return home;
	}

	/** Taps the item of the app's bottom menu that carries the text. */
	static void menu(String text) throws Exception {
		View[] found = new View[1];
		idleUntil(() -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			found[0] = p != null && p.isShowing() ? withText(p.getContentView(), text) : null;
			return found[0] != null;
		});
		found[0].performClick();
	}

	private static View withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = withText(((ViewGroup) v).getChildAt(i), text);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/** The gallery answers the app's pick: a picture where the app asked for it (its crop output), and OK. */
	static void galleryPicks(Activity a) throws Exception {
		idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		Uri out = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
	}

	/** A view shown in any of the app's windows (a dialog under the loading popup too), once one holds it. */
	static View shownView(int id) throws Exception {
		View[] found = new View[1];
		idleUntil(() -> {
			Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
			for (View root : ReflectionHelpers.<List<View>>getField(windows, "mViews")) {
				View v = root.findViewById(id);
				found[0] = v != null && v.isShown() ? v : found[0];
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Waits until the image view shows a picture instead of its placeholder. */
	static void pictureShown(Activity a, int id, int placeholder) throws Exception {
		ImageView v = (ImageView) a.findViewById(id);
		idleUntil(() -> v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() != placeholder);
	}

	/** Another community user posts to the server, as that user's phone would. */
	private void postAs(int userId, String path, String query) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/qa.portal.example/" + path + "?UserId=" + userId
				+ "&" + query).openConnection();
		assertEquals(200, c.getResponseCode());
		c.getInputStream().close();
	}

	private MessageDetail_ thread(GaskMainActivity_ home, String title) throws Exception {
		ListView list = (ListView) home.findViewById(R.id.gask_home_listview);
		int pos = titles(list).indexOf(title);
		list.performItemClick(rows(list).get(pos), pos + list.getHeaderViewsCount(), 0);
		MessageDetail_ thread = open(next(MessageDetail_.class));
		ListView replies = (ListView) thread.findViewById(R.id.gask_message_list_listview);
		idleUntil(() -> replies(replies).size() > 1);
		return thread;
	}

	/** The row of the game picker that shows the game. */
	static int gameRow(ListView list, String name) {
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			if (withText(list.getAdapter().getView(i, null, list), name) != null) {
				return i;
			}
		}
		return -1;
	}

	static ListView replyList(MessageDetail_ thread) {
		return (ListView) thread.findViewById(R.id.gask_message_list_listview);
	}

	@Test
	public void homeFromTheMineTabListsTheGameQuestionsAndBadges() throws Exception {
		// the first game of the login history that the community knows: 风云online (101)
		start("\"GameNo\": 89", "\"GameNo\": 101");
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabSetting).performClick();
		main.findViewById(R.id.layoutGask).performClick();
		GaskMainActivity_ home = open(next(GaskMainActivity_.class));
		ListView list = (ListView) home.findViewById(R.id.gask_home_listview);
		idleUntil(() -> titles(list).size() == 3);
		assertEquals("风云online", ((TextView) home.findViewById(R.id.gask_home_game_name)).getText().toString());
		assertEquals(List.of("坐骑怎么升级最快", "副本门票在哪里买", "龙之谷哪个职业适合新手"), titles(list));
		// the community login with the app's ticket: its cookie, then the user
		assertEquals(5001, AskApiClient.userId);
		assertEquals("小明", AskApiClient.currentUser.getNickName());
		assertTrue(server.requests().contains("qa-service.example/Passport/Login.ashx"));
		// one invitation, one question of mine, one answer of mine
		TextView invited = (TextView) home.findViewById(R.id.gask_home_badge_invited);
		idleUntil(() -> invited.getVisibility() == View.VISIBLE);
		assertEquals("1", invited.getText().toString());
		assertEquals("1", ((TextView) home.findViewById(R.id.gask_home_badge_myask)).getText().toString());
		assertEquals("1", ((TextView) home.findViewById(R.id.gask_home_badge_myans)).getText().toString());
	}

	@Test
	public void homeMenuOpensEachCommunityScreen() throws Exception {
		start();
		GaskMainActivity_ home = home();
		EditText search = (EditText) home.findViewById(R.id.gask_search_input);
		search.setText("门票");
		search.onEditorAction(3);
		Intent found = next(GaskQuestionList_.class);
		assertEquals(7, found.getIntExtra("catalog", 0));
		assertEquals("门票", found.getStringExtra("keyword"));

		int[] buttons = { R.id.gask_home_game_layout, R.id.gask_home_menu_ask, R.id.gask_home_menu_myans,
				R.id.gask_home_menu_exp, R.id.gask_home_menu_rank, R.id.gask_home_menu_invited, R.id.gask_home_menu_help };
		Class<?>[] screens = { GaskGameList_.class, QuestionPub_.class, GaskQuestionList_.class, GaskExpList_.class,
				GaskRankList_.class, GaskInvitedListActivity_.class, TXZPrivaceActivity_.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), screen(nextScreen()));
		}
	}

	@Test
	public void homeLoadsMoreQuestionsAndRefreshes() throws Exception {
		start(moreQuestions());
		GaskMainActivity_ home = home();
		ListView list = (ListView) home.findViewById(R.id.gask_home_listview);
		assertEquals(20, titles(list).size());
		loadMore(list);
		idleUntil(() -> titles(list).size() == 25);
		postAs(5002, "AddQuestion.ashx", "gameNo=89&gold=0&Content=" + URLEncoder.encode("老王的新问题来了", "UTF-8"));
		pullDown(list);
		idleUntil(() -> "老王的新问题来了".equals(titles(list).get(0)));
		assertEquals(20, titles(list).size());
	}

	@Test
	public void questionListsShowMineAndFoundAndOpenTheThread() throws Exception {
		start();
		GaskMainActivity_ home = home();
		home.findViewById(R.id.gask_home_menu_myask).performClick();
		GaskQuestionList_ mine = open(nextScreen());
		ListView list = (ListView) mine.findViewById(R.id.gask_frame_listview_question);
		idleUntil(() -> titles(list).size() > 0);
		assertEquals(List.of("副本门票在哪里买"), titles(list));
		list.performItemClick(rows(list).get(0), 1, 0);
		Intent thread = nextScreen();
		assertEquals(MessageDetail_.class.getName(), screen(thread));
		assertEquals(7002, ((Question) thread.getSerializableExtra("post")).getId());

		EditText search = (EditText) home.findViewById(R.id.gask_search_input);
		search.setText("职业");
		search.onEditorAction(3);
		GaskQuestionList_ found = open(next(GaskQuestionList_.class));
		ListView results = (ListView) found.findViewById(R.id.gask_frame_listview_question);
		idleUntil(() -> titles(results).size() > 0);
		assertEquals(List.of("龙之谷哪个职业适合新手"), titles(results));
	}

	/** The data file's questions and 22 more of mine in game 89 (25 in all). */
	private static String[] moreQuestions() {
		StringBuilder more = new StringBuilder();
		for (int i = 1; i <= 22; i++) {
			more.append("{\"ID\": ").append(6000 + i).append(", \"GameNo\": 89, \"UserId\": 5001, \"Title\": \"第").append(i)
					.append("个问题\", \"Status\": 0, \"CreateDate\": 1717000000000, \"replies\": []}, ");
		}
		return new String[] { "\"questions\": [", "\"questions\": [" + more };
	}

	@Test
	public void questionListRefreshesAndLoadsMore() throws Exception {
		start(moreQuestions());
		home().findViewById(R.id.gask_home_menu_myask).performClick();
		GaskQuestionList_ mine = open(nextScreen());
		ListView list = (ListView) mine.findViewById(R.id.gask_frame_listview_question);
		idleUntil(() -> titles(list).size() == 20);
		loadMore(list);
		idleUntil(() -> titles(list).size() == 23);
		postAs(5001, "AddQuestion.ashx", "gameNo=89&gold=0&Content=" + URLEncoder.encode("刚刚提的新问题", "UTF-8"));
		pullDown(list);
		idleUntil(() -> titles(list).contains("刚刚提的新问题"));
		assertEquals(20, titles(list).size());
	}

	@Test
	public void threadShowsRepliesAndSendsTextWithAnEmoticon() throws Exception {
		start();
		MessageDetail_ thread = thread(home(), "龙之谷哪个职业适合新手");
		ListView replies = replyList(thread);
		assertEquals(List.of("龙之谷哪个职业适合新手", "推荐牧师，容错高", "战士也不错"), replies(replies));
		thread.commentEditText.setText("我也推荐牧师");
		thread.findViewById(R.id.message_detail_footbar_emo).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		GridView emotions = (GridView) ((ViewPager) thread.findViewById(R.id.crm_emopager)).getChildAt(0);
		emotions.performItemClick(null, 0, 0);
		String sent = thread.commentEditText.getText().toString();
		assertTrue(sent.startsWith("我也推荐牧师") && sent.length() > "我也推荐牧师".length());
		thread.pubCommentButton.performClick();
		idleUntil(() -> question(7001).getJSONArray("replies").length() == 3);
		assertEquals(sent, question(7001).getJSONArray("replies").getJSONObject(2).getString("Content"));
		idleUntil(() -> replies(replies).contains(sent));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteKeyAfterTrailingSpacesKeepsTheEmoticonCode() throws Exception {
		start();
		MessageDetail_ thread = thread(home(), "龙之谷哪个职业适合新手");
		thread.commentEditText.setText("好[笑]  ");
		thread.findViewById(R.id.message_detail_footbar_emo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView emotions = (GridView) ((ViewPager) thread.findViewById(R.id.crm_emopager)).getChildAt(0);
		// the delete key is the 15th cell
		emotions.performItemClick(null, 14, 0);
		assertEquals("好[笑] ", thread.commentEditText.getText().toString());
	}

	@Test
	public void consecutiveTextRepliesOfOneUserShareOneRow() throws Exception {
		// 阿强 replies twice in a row
		start("\"战士也不错\", \"ImageUrl\": \"\", \"CreateDate\": 1718000400000}", "\"战士也不错\", \"ImageUrl\": \"\", \"CreateDate\": 1718000400000}, "
				+ "{\"ID\": 7105, \"UserId\": 5003, \"Content\": \"法师也可以\", \"ImageUrl\": \"\", \"CreateDate\": 1718000460000}");
		MessageDetail_ thread = thread(home(), "龙之谷哪个职业适合新手");
		List<String> rows = replies(replyList(thread));
		assertEquals(3, rows.size());
		assertTrue(rows.get(2).contains("战士也不错") && rows.get(2).contains("法师也可以"));
	}

	@Test
	public void threadSendsAPicture() throws Exception {
		start();
		MessageDetail_ thread = thread(home(), "龙之谷哪个职业适合新手");
		thread.findViewById(R.id.message_detail_footbar_photo).performClick();
		menu("相册选择");
		galleryPicks(thread);
		idleUntil(() -> question(7001).getJSONArray("replies").length() == 3);
		assertTrue(question(7001).getJSONArray("replies").getJSONObject(2).getString("ImageUrl")
				.startsWith("http://static.example/upload/uploadpicture-"));
	}

	@Test
	public void ownerAdoptsAnAnswer() throws Exception {
		start();
		GaskMainActivity_ home = home();
		// not my question: no adopt button on any reply
		MessageDetail_ other = thread(home, "龙之谷哪个职业适合新手");
		for (View row : rows(replyList(other))) {
			assertNotEquals(View.VISIBLE, row.findViewById(R.id.gask_message_adopted_btn).getVisibility());
		}
		other.finish();

		MessageDetail_ mine = thread(home, "副本门票在哪里买");
		View adopt = rows(replyList(mine)).get(1).findViewById(R.id.gask_message_adopted_btn);
		assertEquals(View.VISIBLE, adopt.getVisibility());
		adopt.performClick();
		idleUntil(() -> question(7002).getInt("Status") == 1);
		assertEquals(5002, question(7002).getInt("AdoptionUserId"));
		idleUntil(() -> "采纳成功".equals(ShadowToast.getTextOfLatestToast()));
		mine.finish();

		// opened again, the thread leads with the adopted answer and who gave it
		MessageDetail_ again = thread(home, "副本门票在哪里买");
		idleUntil(() -> ((TextView) again.findViewById(R.id.title_content_adopted_username)).getText().toString()
				.contains("老王"));
	}

	@Test
	public void threadOpensAUserCardAndZoomsAPicture() throws Exception {
		start();
		MessageDetail_ thread = thread(home(), "副本门票在哪里买");
		View question = rows(replyList(thread)).get(0);
		question.findViewById(R.id.messagedetail_listitem_useruploadimg).performClick();
		Intent zoom = nextScreen();
		assertEquals(ImageZoomDialog_.class.getName(), screen(zoom));
		assertEquals("http://static.example/ask/7002.png", zoom.getStringExtra("img_url"));
		ImageZoomDialog_ zoomed = open(zoom);
		ViewFlipper shown = (ViewFlipper) zoomed.findViewById(R.id.gask_zoom_flipper);
		idleUntil(() -> shown.getDisplayedChild() == 1);

		View answer = rows(replyList(thread)).get(1);
		answer.findViewById(R.id.messagedetail_listitem_userface2_f).findViewById(R.id.question_listitem_userface).performClick();
		Intent card = nextScreen();
		assertEquals(TXZPersonalInfoCardActivity_.class.getName(), screen(card));
		assertEquals(5002, card.getIntExtra("userid", 0));
	}

	@Test
	public void newRepliesAppearInTheOpenThread() throws Exception {
		start();
		MessageDetail_ thread = thread(home(), "龙之谷哪个职业适合新手");
		postAs(5002, "AddMessage.ashx", "ArticleId=7001&Content=" + URLEncoder.encode("法师输出最高", "UTF-8"));
		idleUntil(() -> replies(replyList(thread)).contains("法师输出最高"));
	}

	@Test
	public void askingWithABenefitPhotoPublishesAndTellsHowManyWereAsked() throws Exception {
		start();
		GaskMainActivity_ home = home();
		home.findViewById(R.id.gask_home_menu_ask).performClick();
		QuestionPub_ pub = open(nextScreen());
		EditText text = (EditText) pub.findViewById(R.id.tweet_pub_content);
		text.setText("哪里可以刷金币");
		pub.findViewById(R.id.gask_post_money_choose).performClick();
		menu("悬赏 20 G蛋");
		pub.findViewById(R.id.tweet_pub_footbar_photo).performClick();
		menu("相册选择");
		galleryPicks(pub);
		pictureShown(pub, R.id.tweet_pub_image, R.drawable.lay_icon);
		pub.findViewById(R.id.tv_rightbtn).performClick();

		ShadowActivity.IntentForResult next = shadowOf(pub).getNextStartedActivityForResult();
		assertEquals(1, next.requestCode);
		GaskGiveBenefitsActivity_ benefits = open(next.intent);
		idleUntil(() -> ((TextView) benefits.findViewById(R.id.edtMessage)).getText().length() > 0);
		benefits.findViewById(R.id.gask_benefits_photo).performClick();
		menu("选择本地照片");
		galleryPicks(benefits);
		// the photo shows once it is shrunk and its blurred copy made
		pictureShown(benefits, R.id.gask_benefits_photo, R.drawable.gask_widget_bar_photo);
		benefits.findViewById(R.id.gask_benefits_submit).performClick();

		Intent sent = next(GAskAnimationActivity_.class);
		JSONArray all = new JSONArray(server.data("questions"));
		JSONObject asked = all.getJSONObject(all.length() - 1);
		assertEquals("哪里可以刷金币", asked.getString("Title"));
		assertEquals(20, asked.getInt("Gold"));
		assertEquals(89, asked.getInt("GameNo"));
		assertTrue(asked.getString("ImgUrl").startsWith("http://static.example/upload/"));
		assertTrue(asked.getString("ImageShow01").startsWith("http://static.example/upload/"));
		// sent to the two other community users, one of them an expert
		assertTrue(benefits.isFinishing());
		assertEquals(1002, shadowOf(benefits).getResultCode());
		shadowOf(pub).receiveResult(next.intent, 1002, null);
		assertTrue(pub.isFinishing());
		GAskAnimationActivity_ shown = open(sent);
		assertEquals("1", ((TextView) shown.findViewById(R.id.gask_anim_friend_count)).getText().toString());
		assertEquals("1", ((TextView) shown.findViewById(R.id.gask_anim_doctor_count)).getText().toString());
		// it closes by itself after 30 seconds
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
		assertTrue(shown.isFinishing());
	}

	@Test
	public void askingWithoutABenefitInAnotherGamePublishesFromTheAskScreen() throws Exception {
		start();
		home();
		QuestionPub_ pub = open(QuestionPub_.class);
		pub.findViewById(R.id.gask_post_game_choose).performClick();
		GaskGameList_ games = open(nextScreen());
		ListView list = (ListView) games.findViewById(R.id.country_pinnedheaderlistview);
		idleUntil(() -> gameRow(list, "星海物语") >= 0);
		list.performItemClick(null, gameRow(list, "星海物语"), 0);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(pub);
		assertEquals("星海物语", ((TextView) pub.findViewById(R.id.gask_sel_game)).getText().toString());

		EditText text = (EditText) pub.findViewById(R.id.tweet_pub_content);
		text.setText("副本掉落怎么查看");
		pub.findViewById(R.id.message_detail_footbar_emo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((GridView) ((ViewPager) pub.findViewById(R.id.crm_emopager)).getChildAt(0)).performItemClick(null, 0, 0);
		String title = text.getText().toString();
		assertTrue(title.startsWith("副本掉落怎么查看") && title.length() > "副本掉落怎么查看".length());
		pub.findViewById(R.id.tv_rightbtn).performClick();
		Intent next = shadowOf(pub).getNextStartedActivityForResult().intent;
		GaskGiveBenefitsActivity_ benefits = open(next);
		benefits.findViewById(R.id.gask_benefits_submit).performClick();
		assertEquals(1001, shadowOf(benefits).getResultCode());
		shadowOf(pub).receiveResult(next, 1001, null);
		idleUntil(pub::isFinishing);
		JSONArray all = new JSONArray(server.data("questions"));
		JSONObject asked = all.getJSONObject(all.length() - 1);
		assertEquals(title, asked.getString("Title"));
		assertEquals(102, asked.getInt("GameNo"));
		assertEquals(10, asked.getInt("Gold"));
	}

	@Test
	public void rankListShowsUsersByThisMonthsExperience() throws Exception {
		start();
		GaskMainActivity_ home = home();
		// 阿强 answers now: 2 G经 this month
		postAs(5003, "AddMessage.ashx", "ArticleId=7002&Content=" + URLEncoder.encode("去主城", "UTF-8"));
		home.findViewById(R.id.gask_home_menu_rank).performClick();
		GaskRankList_ rank = open(nextScreen());
		ListView list = (ListView) rank.findViewById(R.id.gask_frame_listview_question);
		idleUntil(() -> texts(list, R.id.gask_rank_listitem_title).size() == 3);
		assertEquals("阿强", texts(list, R.id.gask_rank_listitem_title).get(0));
		assertEquals(List.of("2", "0", "0"), texts(list, R.id.gask_rank_listitem_count_num));
	}

	@Test
	public void expListShowsLevelAndTheLog() throws Exception {
		start();
		home().findViewById(R.id.gask_home_menu_exp).performClick();
		GaskExpList_ exp = open(nextScreen());
		ListView list = (ListView) exp.findViewById(R.id.gask_exp_listview);
		// the level and the log come from two requests
		idleUntil(() -> texts(list, R.id.question_listitem_title).size() == 1
				&& ((TextView) exp.findViewById(R.id.gask_exp_level)).length() > 0);
		assertEquals("小明  Lv2", ((TextView) exp.findViewById(R.id.gask_exp_level)).getText().toString());
		assertEquals("G经 120 / 200", ((TextView) exp.findViewById(R.id.gask_exp_value)).getText().toString());
		assertEquals("G蛋 100", ((TextView) exp.findViewById(R.id.gask_exp_money)).getText().toString());
		assertEquals(List.of("回答问题，推荐牧师，容错高，增加 2 G经"), texts(list, R.id.question_listitem_title));
	}

	@Test
	public void gamePickerChangesTheHomeGame() throws Exception {
		start();
		GaskMainActivity_ home = home();
		home.findViewById(R.id.gask_home_game_layout).performClick();
		GaskGameList_ games = open(nextScreen());
		ListView list = (ListView) games.findViewById(R.id.country_pinnedheaderlistview);
		idleUntil(() -> gameRow(list, "星海物语") >= 0);
		list.performItemClick(null, gameRow(list, "星海物语"), 0);
		assertTrue(games.isFinishing());
		assertEquals(102, GameConfig.getGameId());
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
		idleUntil(() -> titles((ListView) home.findViewById(R.id.gask_home_listview)).isEmpty());
		assertEquals("星海物语", ((TextView) home.findViewById(R.id.gask_home_game_name)).getText().toString());
	}

	@Test
	public void invitedListShowsTheQuestionsIAmAskedToAnswer() throws Exception {
		start();
		home().findViewById(R.id.gask_home_menu_invited).performClick();
		GaskInvitedListActivity_ invited = open(nextScreen());
		ListView list = (ListView) invited.findViewById(R.id.gask_invited_listview);
		idleUntil(() -> titles(list).size() > 0);
		assertEquals(List.of("坐骑怎么升级最快"), titles(list));
	}

	@Test
	public void firstVisitShowsTheIntroThenHowManyQuestionsAreNew() throws Exception {
		start();
		// last seen question 7001: 7002 and 7003 are new
		prefs().edit().putString("gask_lastid", "7001").commit();
		GaskMainActivity_ home = home();
		shownView(R.id.gask_intro_confirm).performClick();
		assertEquals(1, prefs().getInt("gask_seen_intro", 0));
		TextView tip = (TextView) home.findViewById(R.id.gask_home_tip_text);
		idleUntil(() -> "有 2 个新问题".equals(tip.getText().toString()));
		assertEquals(View.VISIBLE, home.findViewById(R.id.gask_home_tip).getVisibility());
	}

	@Test
	public void searchNeedsTwoCharactersAndTheCommunityLogin() throws Exception {
		start();
		GaskMainActivity_ home = home();
		EditText search = (EditText) home.findViewById(R.id.gask_search_input);
		search.setText("门");
		search.onEditorAction(3);
		assertEquals(home.getString(R.string.gask_search_puc_info), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// without the community login no search starts
		AskApiClient.clearSession();
		search.setText("门票");
		search.onEditorAction(3);
		assertEquals(home.getString(R.string.gask_msg_login_process), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aPageOpensTheCommunityOfItsGame() throws Exception {
		start();
		GameConfig.saveGameId(101);
		GameConfig.saveGameName("风云online");
		GaskMainActivity_ home = open(new Intent(RuntimeEnvironment.getApplication(), GaskMainActivity_.class).putExtra("gameId", "89"));
		ListView list = (ListView) home.findViewById(R.id.gask_home_listview);
		idleUntil(() -> titles(list).size() == 3);
		assertEquals("龙之谷", ((TextView) home.findViewById(R.id.gask_home_game_name)).getText().toString());
	}

	@Test
	public void answersAndAcceptedListsComeFromTheirOwnQueries() throws Exception {
		start();
		GaskMainActivity_ home = home();
		home.findViewById(R.id.gask_home_menu_myans).performClick();
		GaskQuestionList_ answers = open(nextScreen());
		ListView list = (ListView) answers.findViewById(R.id.gask_frame_listview_question);
		idleUntil(() -> titles(list).size() > 0);
		assertEquals(List.of("龙之谷哪个职业适合新手"), titles(list));

		// none of my answers was accepted yet: the empty note shows
		home.findViewById(R.id.gask_home_menu_myaccepted).performClick();
		GaskQuestionList_ accepted = open(nextScreen());
		TextView empty = (TextView) accepted.findViewById(R.id.txt_nomsg);
		idleUntil(() -> accepted.getString(R.string.gask_list_no_3).equals(empty.getText().toString()));
		assertTrue(titles((ListView) accepted.findViewById(R.id.gask_frame_listview_question)).isEmpty());
	}

	@Test
	public void theCommunityLoginIsKeptAcrossScreens() throws Exception {
		start();
		home().findViewById(R.id.gask_home_menu_myask).performClick();
		long logins = server.requests().stream().filter(r -> r.endsWith("logincallbackmobilev2.ashx")).count();
		GaskQuestionList_ mine = open(nextScreen());
		idleUntil(() -> titles((ListView) mine.findViewById(R.id.gask_frame_listview_question)).size() > 0);
		assertEquals(logins, server.requests().stream().filter(r -> r.endsWith("logincallbackmobilev2.ashx")).count());
	}

	@Test
	public void questionTextUnderFiveCharactersIsRefused() throws Exception {
		start();
		home();
		QuestionPub_ pub = open(QuestionPub_.class);
		((EditText) pub.findViewById(R.id.tweet_pub_content)).setText("金币");
		pub.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("提问内容为5到25字", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pub).getNextStartedActivityForResult());
	}

	@Test
	public void askingWithoutANicknameOffersToSetOne() throws Exception {
		start("\"NickName\": \"小明\"", "\"NickName\": \"\"");
		home();
		QuestionPub_ pub = open(QuestionPub_.class);
		((EditText) pub.findViewById(R.id.tweet_pub_content)).setText("副本掉落怎么查看");
		pub.findViewById(R.id.tv_rightbtn).performClick();
		Intent next = shadowOf(pub).getNextStartedActivityForResult().intent;
		open(next).findViewById(R.id.gask_benefits_submit).performClick();
		shadowOf(pub).receiveResult(next, 1001, null);
		dialogView(R.id.btn_confirm).performClick();
		assertEquals(TXZModifyNameActivity_.class.getName(), screen(nextScreen()));
		assertFalse(server.data("questions").contains("副本掉落怎么查看"));
	}
}

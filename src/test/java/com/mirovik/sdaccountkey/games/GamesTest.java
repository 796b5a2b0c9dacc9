package com.mirovik.sdaccountkey.games;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.openapi.GetSndaTicketActivity;
import com.mirovik.sdaccountkey.activity.recommend.RecommendGameAssistantActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendGameAssistantDetailActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendGameSeriesActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendMobileGamesActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendNewDetailActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendPcGamesActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendSeriesActivity_;
import com.mirovik.sdaccountkey.activity.recommend.RecommendVideoViewActivity_;
import com.mirovik.sdaccountkey.service.DownloadService;
import com.mirovik.sdaccountkey.share.ShareHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The recommend tab, the game lists, the game and tool details and the APK downloads,
 * driven through the app's own screens against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamesTest.DeviceClock.class)
public class GamesTest {
	/**
	 * SystemClock.sleep waits for the test's clock, as a device's waits for its own (Robolectric's
	 * returns at once, which makes the banner thread spin).
	 */
	@Implements(SystemClock.class)
	public static class DeviceClock extends ShadowPausedSystemClock {
		/** Each sleeping thread and the time it wakes; MIN_VALUE while it runs between sleeps. */
		static final Map<Thread, Long> sleepers = new ConcurrentHashMap<Thread, Long>();

		@Implementation
		protected static void sleep(long ms) {
			long until = SystemClock.uptimeMillis() + ms;
			sleepers.put(Thread.currentThread(), until);
			try {
				while (SystemClock.uptimeMillis() < until) {
					Thread.sleep(5);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			sleepers.put(Thread.currentThread(), Long.MIN_VALUE);
		}

		/** Lets ms pass, waits until every thread it woke has slept again or ended, then runs what they posted. */
		static void advance(long ms) throws Exception {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
			idleUntil(() -> {
				sleepers.keySet().removeIf(t -> !t.isAlive());
				return sleepers.values().stream().allMatch(w -> w > SystemClock.uptimeMillis());
			});
			// what the woken threads posted before sleeping again
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private StandInServer server;
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	@Before
	public void storage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void recommendTabTurnsItsBannerShowsTheNewestAndOpensTheGameScreens() throws Exception {
		server = startServer("\"id\": 2, \"type\": \"2\"", "\"id\": 2, \"type\": \"1\"");
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabRecommend).performClick();
		ViewPager banner = (ViewPager) main.findViewById(R.id.vpHomeBanner);
		ListView newest = (ListView) main.findViewById(R.id.lvHomeList);
		idleUntil(() -> newest.getAdapter().getCount() == 1 && banner.getAdapter() != null);
		assertEquals(2, banner.getAdapter().getCount());
		assertEquals("风云online", text(row(newest, 0), R.id.tvName));

		// every 5 s one page on, back to the first after the last; a finger on it stops that
		DeviceClock.advance(5000);
		assertEquals(1, banner.getCurrentItem());
		DeviceClock.advance(5000);
		assertEquals(0, banner.getCurrentItem());
		touch(banner, MotionEvent.ACTION_DOWN);
		DeviceClock.advance(5000);
		int held = banner.getCurrentItem();
		DeviceClock.advance(5000);
		DeviceClock.advance(5000);
		assertEquals(held, banner.getCurrentItem());
		touch(banner, MotionEvent.ACTION_UP);
		DeviceClock.advance(5000);
		assertEquals(1 - held, banner.getCurrentItem());

		banner.getChildAt(0).performClick();
		Intent ad = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), ad.getComponent().getClassName());
		assertEquals("http://g.portal.example/activity/601.html", ad.getStringExtra("plugin_url"));
		assertEquals(101, ad.getIntExtra("appId", 0));

		int[] buttons = { R.id.tvHomeMobileGames, R.id.tvHomePcGames, R.id.tvHomeMoreGifts, R.id.tvHomeMoreActivities };
		Class<?>[] screens = { RecommendMobileGamesActivity_.class, RecommendPcGamesActivity_.class,
				RecommendGameAssistantActivity_.class, RecommendGameSeriesActivity_.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextScreen().getComponent().getClassName());
		}
	}

	@Test
	public void mobileGamesLoadByPagesAndRefresh() throws Exception {
		server = startServer("\"games\": [", "\"games\": [" + moreMobileGames(10));
		online();
		loggedIn();
		RecommendMobileGamesActivity_ games = open(RecommendMobileGamesActivity_.class);
		ListView list = (ListView) games.findViewById(R.id.lvMobileList);
		idleUntil(() -> dataCount(list) == 10);
		assertEquals("游戏201", text(row(list, 0), R.id.tvName));

		// a full page leaves "more" on; the short page after it switches it off
		footer(list).performClick();
		idleUntil(() -> dataCount(list) == 11);
		assertEquals("风云online", text(row(list, 10), R.id.tvName));
		footer(list).performClick();
		assertEquals(11, dataCount(list));

		// pulling down reloads the first page in place of all
		pull(list, 800);
		idleUntil(() -> dataCount(list) == 10);
		assertEquals(3, server.requests().stream().filter(r -> r.endsWith("game/getGameList")).count());
	}

	@Test
	public void gameListWithoutNetworkShowsTheNoNetworkPageAndAsksNothing() throws Exception {
		server = startServer();
		offline();
		loggedIn();
		RecommendMobileGamesActivity_ games = open(RecommendMobileGamesActivity_.class);
		assertEquals(View.VISIBLE, games.findViewById(R.id.llNoLayout).getVisibility());
		assertEquals(games.getString(R.string.recom_no_net_title), text(games, R.id.tvNoTitle));
		assertFalse(server.requests().contains("api.games.example/game/getGameList"));
	}

	@Test
	public void mobileGameRowsDownloadUpdateOrOpenByWhatIsInstalled() throws Exception {
		server = startServer("\"games\": [", "\"games\": [" + moreMobileGames(2));
		online();
		loggedIn();
		install("com.example.g201", "0.9");
		install("com.example.g202", "1.0");
		RecommendMobileGamesActivity_ games = open(RecommendMobileGamesActivity_.class);
		ListView list = (ListView) games.findViewById(R.id.lvMobileList);
		idleUntil(() -> dataCount(list) == 3);

		View older = row(list, 0), current = row(list, 1), absent = row(list, 2);
		assertEquals(View.VISIBLE, older.findViewById(R.id.tvUpdate).getVisibility());
		assertEquals(View.VISIBLE, current.findViewById(R.id.tvOpenApp).getVisibility());
		assertEquals(View.GONE, current.findViewById(R.id.tvDownload).getVisibility());
		assertEquals(View.VISIBLE, absent.findViewById(R.id.tvDownload).getVisibility());

		current.findViewById(R.id.tvOpenApp).performClick();
		assertEquals("com.example.g202", nextScreen().getComponent().getPackageName());

		absent.findViewById(R.id.tvDownload).performClick();
		assertEquals(View.VISIBLE, absent.findViewById(R.id.tvDownloading).getVisibility());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		idleUntil(() -> server.data("games").contains("\"download_count\":1201"));
		older.findViewById(R.id.tvUpdate).performClick();
		assertEquals(DownloadService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void pcGamesListThePcGamesWhoseRowOpensTheDetail() throws Exception {
		server = startServer();
		online();
		loggedIn();
		RecommendPcGamesActivity_ games = open(RecommendPcGamesActivity_.class);
		ListView list = (ListView) games.findViewById(R.id.lvMobileList);
		idleUntil(() -> dataCount(list) == 1);
		View pc = row(list, 0);
		assertEquals("星海物语", text(pc, R.id.tvName));
		assertEquals(View.GONE, pc.findViewById(R.id.rlControl).getVisibility());
		pc.findViewById(R.id.llContent).performClick();
		Intent detail = nextScreen();
		assertEquals(RecommendNewDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("102", detail.getStringExtra("gameid"));
	}

	@Test
	public void seriesListTopicsWhoseBarOpensTheTopicAndWhoseTileOpensTheGame() throws Exception {
		server = startServer();
		online();
		loggedIn();
		RecommendGameSeriesActivity_ series = open(RecommendGameSeriesActivity_.class);
		ListView list = (ListView) series.findViewById(R.id.lvRecGameSeriesList);
		idleUntil(() -> dataCount(list) == 2);
		View hot = row(list, 0);
		assertEquals("热门推荐", text(hot, R.id.tvRecGameTitle));
		assertEquals("星海物语", text(hot, R.id.tvGameName1));
		hot.findViewById(R.id.llGameTwo).performClick();
		assertEquals("102", nextScreen().getStringExtra("gameid"));

		hot.findViewById(R.id.rlRecGameBar).performClick();
		Intent topic = nextScreen();
		assertEquals(RecommendSeriesActivity_.class.getName(), topic.getComponent().getClassName());
		assertEquals("11", topic.getStringExtra("topic_id"));
		RecommendSeriesActivity_ games = open(topic);
		ListView topicGames = (ListView) games.findViewById(R.id.lvSeriesGames);
		idleUntil(() -> dataCount(topicGames) == 2);
		assertEquals("热门推荐", games.getTvTitlename().getText().toString());
	}

	@Test
	public void gameDetailShowsTheGameItsMediaAndGiftsAndCountsLikesAndDownloads() throws Exception {
		server = startServer();
		online();
		loggedIn();
		install("com.example.xinghai", "1.4.2");
		RecommendNewDetailActivity_ detail = open(detailOf("101"));
		idleUntil(() -> "1200次下载".equals(text(detail, R.id.tvNewDetailDownloadCount)));
		assertEquals("风云online", text(detail, R.id.tvNewDetailTitle));
		assertEquals("56.2M", text(detail, R.id.tvNewDetailSize));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tvNewDetailDownload).getVisibility());

		// the video page plays its film
		ViewPager media = (ViewPager) detail.findViewById(R.id.viewpager);
		idleUntil(() -> media.getAdapter() != null && media.getChildCount() > 0);
		assertEquals(2, media.getAdapter().getCount());
		media.getChildAt(0).findViewById(R.id.playBtn).performClick();
		Intent video = nextScreen();
		assertEquals(RecommendVideoViewActivity_.class.getName(), video.getComponent().getClassName());
		VideoView player = (VideoView) ((Activity) open(video)).findViewById(R.id.vvRecommendVideo);
		assertEquals(video.getStringExtra("url"), shadowOf(player).getVideoURIString());
		assertTrue(video.getStringExtra("url").endsWith(".mp4"));

		// the gift tab lists the game's gifts; a gift opens its page
		detail.findViewById(R.id.tvNewDetailGiftTab).performClick();
		ListView gifts = (ListView) ((ViewPager) detail.findViewById(R.id.vpNewDetailTabs)).findViewById(R.id.lvTabGifts);
		idleUntil(() -> gifts.getAdapter().getCount() == 1);
		gifts.performItemClick(row(gifts, 0), 0, 0);
		assertEquals("新手礼包", nextScreen().getStringExtra("plugin_name"));

		detail.findViewById(R.id.ivNewDetailLike).performClick();
		idleUntil(() -> server.data("games").contains("\"focus_count\":311"));
		ImageView like = (ImageView) detail.findViewById(R.id.ivNewDetailLike);
		idleUntil(() -> shadowOf(like.getDrawable()).getCreatedFromResId() == R.drawable.v5_icon_like_on);

		detail.findViewById(R.id.tvNewDetailDownload).performClick();
		assertEquals(DownloadService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		idleUntil(() -> "1201次下载".equals(text(detail, R.id.tvNewDetailDownloadCount)));

		detail.findViewById(R.id.tvNewDetailShare).performClick();
		assertEquals("http://g.portal.example/game/101.html", ShareHelper.link);

		// an installed game offers open instead of download
		RecommendNewDetailActivity_ installed = open(detailOf("102"));
		idleUntil(() -> "星海物语".equals(text(installed, R.id.tvNewDetailTitle)));
		assertEquals(View.GONE, installed.findViewById(R.id.tvNewDetailDownload).getVisibility());
		installed.findViewById(R.id.tvNewDetailOpenGame).performClick();
		assertEquals("com.example.xinghai", nextScreen().getComponent().getPackageName());
	}

	@Test
	public void toolsOpenByLaunchTypeAndTheTicketStartsTheTool() throws Exception {
		server = startServer("tool-t1.apk\"}]", "tool-t1.apk\"},"
				+ " {\"tool_id\": \"t2\", \"tool_name\": \"风云地图\", \"download_package_name\": \"com.example.fengyun.map\", \"account_type\": \"0\"},"
				+ " {\"tool_id\": \"t3\", \"tool_name\": \"风云商城\", \"download_package_name\": \"com.example.fengyun.shop\", \"account_type\": \"1\"}]");
		online();
		loggedIn();
		install("com.example.fengyun.helper", "1.0.2");
		install("com.example.fengyun.map", "1.0.0");
		RecommendGameAssistantActivity_ tools = open(RecommendGameAssistantActivity_.class);
		ListView list = (ListView) tools.findViewById(R.id.lvAssistList);
		idleUntil(() -> dataCount(list) == 3);
		assertEquals("风云助手", text(row(list, 0), R.id.tvName));

		// "0" starts the package, "1" the ticket screen, "2" the ticket intent
		row(list, 1).findViewById(R.id.tvOpenApp).performClick();
		assertEquals("com.example.fengyun.map", nextScreen().getComponent().getPackageName());
		row(list, 2).findViewById(R.id.tvOpenApp).performClick();
		ShadowActivity.IntentForResult screen = forResult(tools);
		assertEquals(GetSndaTicketActivity.class.getName(), screen.intent.getComponent().getClassName());
		assertEquals("com.example.fengyun.shop", screen.intent.getStringExtra("plugin_package_name"));
		assertEquals(30004, screen.requestCode);
		row(list, 0).findViewById(R.id.tvOpenApp).performClick();
		ShadowActivity.IntentForResult ticket = forResult(tools);
		assertEquals("com.mirovik.sdaccountkey.ACTION.GET_TICKET", ticket.intent.getAction());
		assertEquals(101, ticket.intent.getIntExtra("appId", 0));
		assertEquals(30007, ticket.requestCode);

		shadowOf(tools).receiveResult(ticket.intent, Activity.RESULT_OK, new Intent().putExtra("st", "ST-1"));
		Intent launched = nextScreen();
		assertEquals("com.example.fengyun.helper", launched.getComponent().getPackageName());
		assertEquals("ST-1", launched.getStringExtra("st"));
	}

	@Test
	public void toolDetailShowsTheToolAndDownloadsIt() throws Exception {
		server = startServer();
		online();
		loggedIn();
		RecommendGameAssistantActivity_ tools = open(RecommendGameAssistantActivity_.class);
		ListView list = (ListView) tools.findViewById(R.id.lvAssistList);
		idleUntil(() -> dataCount(list) == 1);
		row(list, 0).findViewById(R.id.llContent).performClick();
		Intent intent = nextScreen();
		assertEquals("t1", intent.getStringExtra("tool_id"));
		RecommendGameAssistantDetailActivity_ detail = open(intent);
		idleUntil(() -> "风云助手".equals(text(detail, R.id.tvTitle)));
		assertEquals("版本：1.0.2", text(detail, R.id.tvVersion));
		detail.findViewById(R.id.tv_rightbtn).performClick();
		assertEquals("http://g.portal.example/tool/t1.html", ShareHelper.link);
		detail.findViewById(R.id.tvDownload).performClick();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.tvDownloading).getVisibility());
		assertEquals(DownloadService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		idleUntil(() -> server.data("games").contains("\"download_count\":1201"));
	}

	@Test
	public void apkDownloadPausesAndContinuesFromItsNotificationThenOpensTheInstaller() throws Exception {
		File tmp = stoppedPartWay();
		long part = tmp.length();
		assertTrue(part > 0 && part < 64 * 1024);
		assertEquals(part * 100 / (64 * 1024) + "% ", notificationText(R.id.tvProgressPercent));

		// continuing asks for the rest and ends in the installer
		notificationButton("pause");
		runTasks();
		Intent install = nextScreen();
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertEquals("com.example.farm-2.0.0.apk", apk.getName());
		assertEquals(64 * 1024, apk.length());
		assertFalse(tmp.exists());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void cancelledDownloadLeavesNoFileNoNotificationAndNoInstaller() throws Exception {
		File tmp = stoppedPartWay();
		assertTrue(tmp.exists());
		notificationButton("cancel");
		assertTrue(notifications().isEmpty());
		assertFalse(tmp.exists());
		assertFalse(new File(tmp.getParentFile(), "com.example.farm-2.0.0.apk").exists());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	/**
	 * The farm game's download, from its detail screen through the service: a first try while the
	 * server is down fails and leaves the notification, "continue" starts again, "pause" stops the
	 * transfer after its first piece. Returns the partial file.
	 */
	private File stoppedPartWay() throws Exception {
		server = startServer();
		online();
		loggedIn();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		RecommendNewDetailActivity_ detail = open(detailOf("103"));
		idleUntil(() -> "方块农场".equals(text(detail, R.id.tvNewDetailTitle)));
		detail.findViewById(R.id.tvNewDetailDownload).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

		server.stop();
		runTasks();
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
		assertEquals("继续", notificationText(R.id.btnDNotificationPause));
		server = startServer();
		notificationButton("pause");
		assertEquals("暂停", notificationText(R.id.btnDNotificationPause));
		notificationButton("pause");
		assertEquals("继续", notificationText(R.id.btnDNotificationPause));
		runTasks();
		assertEquals("下载停止", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		return new File(new File(Environment.getExternalStorageDirectory(), "sdaccountkey"), "com.example.farm-2.0.0.tmp");
	}

	/** A tap on the notification's pause/continue or cancel button (the broadcast it sends). */
	private static void notificationButton(String which) {
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(which + "ButtonListener-http://download.app.example/apk/game103.apk"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The next screen started for a result, with its request code. */
	private static ShadowActivity.IntentForResult forResult(Activity a) throws Exception {
		nextScreen();
		return shadowOf(a).getNextStartedActivityForResult();
	}

	/** Runs the background work the app queued (the APK transfer), then its results. */
	private void runTasks() {
		while (!tasks.isEmpty()) {
			tasks.remove(0).run();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static List<Notification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	/** A text of the download notification, as the status bar shows it. */
	private static String notificationText(int id) {
		Notification n = notifications().get(0);
		View shown = n.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
		return ((TextView) shown.findViewById(id)).getText().toString();
	}

	private static Intent detailOf(String gameId) {
		return new Intent(RuntimeEnvironment.getApplication(), RecommendNewDetailActivity_.class).putExtra("gameid", gameId);
	}

	/** n more mobile games (201, 202, ...), listed before those of the data file. */
	private static String moreMobileGames(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 201; i < 201 + n; i++) {
			b.append("{\"gameid\": \"").append(i).append("\", \"game_name\": \"游戏").append(i)
					.append("\", \"game_type\": \"1\", \"download_name\": \"com.example.g").append(i)
					.append("\", \"download_count\": 1, \"size\": \"1M\", \"version\": \"1.0\", \"intro\": \"\", \"developer\": \"\","
							+ " \"content\": \"\", \"share_url\": \"\", \"recommend_no\": \"9\", \"in_version\": \"10\", \"app_id\": \"")
					.append(i).append("\", \"label\": \"动作\", \"topic_id\": \"13\", \"topic_no\": \"1\", \"flag\": \"new\","
							+ " \"focus_count\": 0, \"focus_state\": 0, \"os_type\": \"1\", \"medias\": [], \"tools\": []},\n");
		}
		return b.toString();
	}

	/** An installed app with a launcher screen. */
	public static void install(String pkg, String version) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionName = version;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, filter);
	}

	/** Rows of the list's own data (headers and footers left out). */
	public static int dataCount(ListView list) {
		return list.getAdapter() == null ? -1
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The row view of data item i, laid out as the screen shows it. */
	public static View row(ListView list, int i) {
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(i + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static View footer(ListView list) {
		return row(list, dataCount(list));
	}

	/** A finger pulling the list down by dy pixels and letting go. */
	private static void pull(ListView list, int dy) {
		row(list, 0);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 10; y <= dy; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, dy, 0));
	}

	private static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
	}

	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}

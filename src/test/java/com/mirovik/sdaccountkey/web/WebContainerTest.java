package com.mirovik.sdaccountkey.web;

import static com.mirovik.sdaccountkey.StartSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.StartSupport;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.activity.accountManage.AccountInfoActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.guide.AkSplashActivity_;
import com.mirovik.sdaccountkey.activity.gusturelock.LockCheckActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.mine.MineGcoinFragment_;
import com.mirovik.sdaccountkey.activity.pushMsgLogin.TxzConfirmWebviewActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZFeedBack_;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.ApiResult;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.share.ShareHelper;
import com.quararex.GestureRecognition.LockPatternView;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.codec.Base64;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The in-app web page and the page commands: the page's
 * JavaScript is played by calling the bridge the page sees as "WebContainer", and the answers are
 * the "javascript:" URLs the app loads back into the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartSupport.RealSleep.class)
public class WebContainerTest {
	private static final String PAGE = "http://g.portal.example/activity/601.html";
	private StandInServer server;

	@Test
	public void recommendBannerOpensItsPageWithAPhoneTicket() throws Exception {
		server = startServer();
		online();
		loggedIn();
		TXZMainActivity_ main = open(TXZMainActivity_.class);
		main.findViewById(R.id.ivTabRecommend).performClick();
		ViewPager banner = (ViewPager) main.findViewById(R.id.vpHomeBanner);
		idleUntil(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
		banner.getChildAt(0).performClick();
		Intent page = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), page.getComponent().getClassName());
		CommonHtmlContainerActivity_ web = open(page);
		// the page is for the phone account: a ticket first, through the app's own action
		Intent ask = nextScreen();
		assertEquals("com.mirovik.sdaccountkey.ACTION.GET_TICKET", ask.getAction());
		assertEquals(2, ask.getIntExtra("accountType", 0));
		String st = answer(web, ask).getStringExtra("st");
		assertTrue(server.requests().contains("passport.woa.example/mobile/expLogin.shtm"));
		Uri url = Uri.parse(loaded(web));
		assertTrue(url.toString().startsWith(page.getStringExtra("plugin_url") + "?"));
		assertEquals(st, url.getQueryParameter("st"));
		assertEquals(CommonUtils.getUserAgentTag(), url.getQueryParameter("version"));
		assertEquals(CommonUtils.getUserAgentTag(), url.getQueryParameter("source"));
	}

	@Test
	public void refreshButtonReloadsAndThePageShortcutGoesOnTheHomeScreen() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		// no ticket for this page: it loads at once, with the app's version
		assertEquals(CommonUtils.getUserAgentTag(), Uri.parse(loaded(web)).getQueryParameter("version"));
		assertNull(Uri.parse(loaded(web)).getQueryParameter("st"));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		web.findViewById(R.id.iv_rightbtn_box).performClick();
		assertEquals(1, shadowOf(webView(web)).getReloadInvocations());

		bridge(web).callFromWebcontainer("ghome_shortcut_initInfo?name=%E9%A3%8E%E4%BA%91&pid=101&accountType=2"
				+ "&url=http%3A%2F%2Fg.portal.example%2Fgame%2F101.html&iconUrl=http%3A%2F%2Fstatic.example%2Ficon%2F101.png");
		web.findViewById(R.id.iv_rightbtn_box).performClick();
		View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		ViewGroup rows = (ViewGroup) menu.findViewById(R.id.layout_menu);
		assertEquals(2, rows.getChildCount());
		View add = rows.getChildAt(1).findViewById(R.id.btn_menu);
		assertEquals("添加到桌面", ((TextView) add).getText().toString());
		add.performClick();
		idleUntil(() -> shortcut() != null);
		assertEquals("风云", shortcut().getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// the page may also add it by itself
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		bridge(web).callFromWebcontainer("ghome_shortcut_add");
		idleUntil(() -> shortcut() != null);

		// the home-screen icon opens the splash, which opens the page for the phone account
		open((Intent) shortcut().getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
		Intent again = nextScreen();
		assertEquals(CommonHtmlContainerActivity_.class.getName(), again.getComponent().getClassName());
		assertEquals("http://g.portal.example/game/101.html", again.getStringExtra("plugin_url"));
		assertEquals(2, again.getIntExtra("accountType", 0));
		assertEquals(101, again.getIntExtra("appId", 0));
	}

	@Test
	public void pageCallsForVersionTitleHintRefreshAndClose() throws Exception {
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_getAppVersion?callback=onVersion");
		assertEquals("javascript:onVersion('0','成功','" + CommonUtils.getUserAgentTag() + "|"
				+ AppLauncher.getVersionName(web) + "')", loaded(web));
		bridge(web).callFromWebcontainer("ghome_chgPageTitle?title=%E6%B4%BB%E5%8A%A8");
		assertEquals("活动", ((TextView) web.findViewById(R.id.tv_titlename)).getText().toString());
		bridge(web).callFromWebcontainer("ghome_popAppHint?msg=%E5%B7%B2%E9%A2%86%E5%8F%96");
		assertEquals("已领取", ShadowToast.getTextOfLatestToast());
		bridge(web).callFromWebcontainer("ghome_refreshPage");
		idleUntil(() -> shadowOf(webView(web)).getReloadInvocations() == 1);
		// a command the app does not allow does nothing
		bridge(web).callFromWebcontainer("ghome_removeAll?callback=x");
		assertFalse(web.isFinishing());
		bridge(web).callFromWebcontainer("ghome_closePage");
		assertTrue(web.isFinishing());
	}

	@Test
	public void pageGetsThePhoneTicketOrTheReasonWhyNot() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		// no phone login on this device yet: the SDK has no keys
		bridge(web).callFromWebcontainer("ghome_getPhoneTicket?callback=onTicket");
		idleUntil(() -> dialogText().contains("没有可用的登录秘钥"));

		sdkPhoneLogin();
		bridge(web).callFromWebcontainer("ghome_getPhoneTicket?callback=onTicket");
		idleUntil(() -> loaded(web).startsWith("javascript:onTicket('0',"));
		assertTrue(loaded(web).matches("javascript:onTicket\\('0','成功','[0-9a-f]{32}'\\)"));

		// the server no longer knows the keys: the page asks to verify the phone again
		server.stop();
		server = startServer();
		bridge(web).callFromWebcontainer("ghome_getPhoneTicket?callback=onTicket");
		idleUntil(() -> dialogText().contains("登录态已失效"));
	}

	@Test
	public void accountPickerHandsThePickedAccountToThePage() throws Exception {
		server = startServer();
		online();
		loggedIn();
		boolean[] cached = { false };
		new AccountApiClient(RuntimeEnvironment.getApplication()).getAccountListForGrade((code, msg, list) -> cached[0] = true);
		idleUntil(() -> cached[0]);
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_selectOneSndaAccount?callback=onAccount");
		ListView list = (ListView) dialogView(R.id.lv_account_list);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:onAccount('0','success', 'bob02', '100000002')", loaded(web));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void confirmButtonAndSlideCallThePageBack() throws Exception {
		ApiResult md = new ApiResult();
		md.setTitle("确认登录");
		TxzConfirmWebviewActivity_ web = open(new Intent(RuntimeEnvironment.getApplication(),
				TxzConfirmWebviewActivity_.class).putExtra("md", md));
		WebView view = (WebView) web.findViewById(R.id.wv_content);
		View button = web.findViewById(R.id.layout_confirm_btn);
		View slide = web.findViewById(R.id.confirm_sliding_unlock_view);
		bridge(view).callFromWebcontainer("ghome_confirm_showButton?confirmType=1&confirmText=%E7%A1%AE%E8%AE%A4"
				+ "&enableState=1&callback=onConfirm&callbackCode=c42");
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("确认", ((TextView) web.findViewById(R.id.btn_confirm)).getText().toString());
		web.findViewById(R.id.btn_confirm).performClick();
		assertEquals("javascript:onConfirm('c42')", shadowOf(view).getLastLoadedUrl());

		bridge(view).callFromWebcontainer("ghome_confirm_showButton?confirmType=0&confirmText=slide"
				+ "&enableState=1&callback=onSlide&callbackCode=c43");
		assertEquals(View.GONE, button.getVisibility());
		assertEquals(View.VISIBLE, slide.getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		swipe(slide);
		assertEquals("javascript:onSlide('c43')", shadowOf(view).getLastLoadedUrl());

		bridge(view).callFromWebcontainer("ghome_confirm_hideButton");
		assertEquals(View.GONE, slide.getVisibility());
		assertEquals(View.GONE, button.getVisibility());
	}

	@Test
	public void gestureCheckOpensTheUrlOnceTheGestureIsDrawn() throws Exception {
		List drawn = LockPatternView.stringToPattern("\u0000\u0001\u0002\u0005");
		PrefUtils.putString("gusturelock_key", Base64.encode(LockPatternView.patternToString(drawn)), null);
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_confirm_showGesturePwd?url=http%3A%2F%2Fwallet.example%2Fpay");
		idleUntil(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
		assertEquals(100, asked.requestCode);
		Intent ask = asked.intent;
		assertEquals(LockCheckActivity_.class.getName(), ask.getComponent().getClassName());
		LockCheckActivity_ check = open(ask);
		check.onPatternDetected(LockPatternView.stringToPattern("\u0000\u0001\u0002"));
		assertFalse(check.isFinishing());
		check.onPatternDetected(drawn);
		assertTrue(check.isFinishing());
		shadowOf(web).receiveResult(ask, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
		assertEquals("http://wallet.example/pay", loaded(web));
	}

	@Test
	public void paymentAnswersThePageUnpaid() throws Exception {
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_alipay_pay?orderInfo=partner%3D%222088%22%26total_fee%3D%220.01%22&callback=onPay");
		idleUntil(() -> loaded(web).startsWith("javascript:onPay"));
		assertEquals("javascript:onPay('6001', '用户中途取消')", loaded(web));
	}

	@Test
	public void shareFromThePageAnswersThePageWithTheRefusal() throws Exception {
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_share_openMenuWithCallback?title=T&description=D&detailURL=http%3A%2F%2Fg.example%2F1&callback=onShare");
		idleUntil(() -> loaded(web).startsWith("javascript:onShare"));
		assertEquals("javascript:onShare(2051, '分享失败')", loaded(web));
		assertEquals("http://g.example/1", ShareHelper.link);
	}

	@Test
	public void feedbackOpensAndKickTakesTheAccountOffline() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_openPage_feedback");
		assertEquals(TXZFeedBack_.class.getName(), nextScreen().getComponent().getClassName());
		bridge(web).callFromWebcontainer("ghome_kick_kickGamePlayer?appId=101&areaId=3&sndaId=100000001");
		idleUntil(() -> server.data("accounts").contains("\"kicked\":[{\"ServiceID\":\"101\",\"AreaID\":\"3\"}]"));
		idleUntil(() -> dialogText().startsWith("已执行下线命令"));
	}

	@Test
	public void pageOpensAnotherPageWhichAsksBeforeClosing() throws Exception {
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).callFromWebcontainer("ghome_openDetailUrl?encodeUrl=http%3A%2F%2Fg.portal.example%2Fgame%2F102.html"
				+ "&pageTitle=%E6%98%9F%E6%B5%B7&appId=102&closeNeedConfirm=1");
		Intent nav = nextScreen();
		assertEquals(CommonNavigationActivity_.class.getName(), nav.getComponent().getClassName());
		CommonNavigationActivity_ command = focused(nav);
		Intent next = nextScreen();
		assertTrue(command.isFinishing());
		assertEquals("http://g.portal.example/game/102.html", next.getStringExtra("plugin_url"));
		CommonHtmlContainerActivity_ second = open(next);
		assertEquals("星海", ((TextView) second.findViewById(R.id.tv_titlename)).getText().toString());
		second.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idleUntil(() -> dialogText().equals("是否退出 星海?"));
		assertFalse(second.isFinishing());
		dialogView(R.id.btn_confirm).performClick();
		assertTrue(second.isFinishing());
	}

	@Test
	public void eachPageCommandOpensItsScreen() throws Exception {
		assertEquals(MineGcoinFragment_.class.getName(), command("ghome_openPage_dianquanbao").getComponent().getClassName());

		Intent recharge = command("ghome_openPage_rechargeDianquan?sndaId=100000001");
		assertEquals(CommonHtmlContainerActivity_.class.getName(), recharge.getComponent().getClassName());
		assertTrue(recharge.getStringExtra("plugin_url").contains("%2fdeposit%2fDepositIndex.aspx&sdid=100000001&r="));
		assertEquals(2, recharge.getIntExtra("accountType", 0));

		Intent detail = command("ghome_openPage_oneSndaAccountDetail?sndaId=100000001&displayPtId=alice01");
		assertEquals(AccountInfoActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("100000001", ((com.mirovik.sdaccountkey.model.GameDownloadInfo) detail.getSerializableExtra("recordInfo")).getSndaId());

		Intent ask = command("ghome_openPage_gAskHome?gameId=89");
		assertEquals(GaskMainActivity_.class.getName(), ask.getComponent().getClassName());
		assertEquals("89", ask.getStringExtra("gameId"));

		Intent sms = command("ghome_openPage_sendSms?targetPhone=10690001&content=%E9%A2%86%E5%8F%96");
		assertEquals(Uri.parse("smsto:10690001"), sms.getData());
		assertEquals("领取", sms.getStringExtra("sms_body"));

		CommonNavigationActivity_ share = focused(navigation(new JsBridgeUrl("ghome_share_initInfo?title=%E6%96%B0%E6%9C%8D"
				+ "&description=d&detailURL=http%3A%2F%2Fg.portal.example%2Fgame%2F101.html&iconURL=i")));
		assertEquals("新服", ShareHelper.title);
		assertEquals("http://g.portal.example/game/101.html", ShareHelper.link);
		assertTrue(share.isFinishing());
	}

	@Test
	public void transferChecksThePhoneThenOpensTheTransferPage() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonNavigationActivity_ command = focused(navigation(new JsBridgeUrl("ghome_openPage_transferDianquan?sndaId=100000001")));
		idleUntil(() -> dialogText().startsWith("您正在进行高安全级别的操作"));
		dialogView(R.id.btn_confirm).performClick();
		// the phone is checked by the login SMS; then the user goes on
		idleUntil(() -> dialogText().startsWith("手机号验证成功"));
		dialogView(R.id.btn_confirm).performClick();
		Intent transfer = nextScreen();
		assertTrue(transfer.getStringExtra("plugin_url").contains("%2ftransfer%2ftransfer.aspx&selectsdid=100000001&r="));
		assertEquals(2, transfer.getIntExtra("accountType", 0));
		assertTrue(command.isFinishing());
	}

	@Test
	public void browserCommandGetsATicketThenOpensTheBrowser() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonNavigationActivity_ command = focused(navigation(new JsBridgeUrl("ghome_openUrlByOsBrowser?encodeUrl="
				+ "http%3A%2F%2Fg.portal.example%2Fgame%2F101.html&accountType=2&appId=101")));
		Intent ask = nextScreen();
		assertEquals("com.mirovik.sdaccountkey.ACTION.GET_TICKET", ask.getAction());
		String st = answer(command, ask).getStringExtra("st");
		Intent browser = nextScreen();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(st, browser.getData().getQueryParameter("st"));
		assertTrue(browser.getDataString().startsWith("http://g.portal.example/game/101.html?"));
	}

	@Test
	public void rechargeFromThePageLogsInThenOpensTheRechargePage() throws Exception {
		server = startServer();
		online();
		loggedIn();
		sdkPhoneLogin();
		CommonHtmlContainerActivity_ web = page(0, PAGE);
		bridge(web).rechargeDqFromWebcontainer();
		Intent nav = nextScreen();
		assertEquals("ghome_openPage_rechargeDianquan", nav.getStringExtra("protocolStr"));
		focused(nav);
		assertTrue(nextScreen().getStringExtra("plugin_url").startsWith("http://dianquanbao.mirovik.com/enter.aspx?target=%2fdeposit"));
	}

	@Test
	public void unknownCommandOffersTheUpdate() throws Exception {
		server = startServer();
		online();
		loggedIn();
		CommonNavigationActivity_ command = focused(new Intent(RuntimeEnvironment.getApplication(),
				CommonNavigationActivity_.class).putExtra("protocolStr", "ghome_getMobileDeviceInfo"));
		idleUntil(() -> dialogText().equals("当前版本不支持此功能，请更新到最新版本。"));
		dialogView(R.id.btn_confirm).performClick();
		idleUntil(() -> server.requests().contains("service.example/fk/app/check_update"));
		assertFalse(command.isFinishing());
	}

	/** The page as a screen opens it: the intent of RecommendNewHomeFragment.gotoActActivity. */
	private static CommonHtmlContainerActivity_ page(int accountType, String url) throws Exception {
		return open(new Intent(RuntimeEnvironment.getApplication(), CommonHtmlContainerActivity_.class)
				.putExtra("accountType", accountType).putExtra("appId", 101).putExtra("plugin_url", url)
				.putExtra("plugin_name", "活动"));
	}

	private static WebView webView(Activity web) {
		return (WebView) web.findViewById(R.id.plugin_web);
	}

	/** What the app last loaded into the page: the page itself or a "javascript:" answer. */
	private static String loaded(Activity web) {
		return String.valueOf(shadowOf(webView(web)).getLastLoadedUrl());
	}

	/** The object the page's JavaScript calls as "WebContainer". */
	private static BaseWebviewActivity bridge(Activity web) {
		return bridge(webView(web));
	}

	private static BaseWebviewActivity bridge(WebView view) {
		return (BaseWebviewActivity) shadowOf(view).getJavascriptInterface("WebContainer");
	}

	private static Intent navigation(JsBridgeUrl model) {
		return new Intent(RuntimeEnvironment.getApplication(), CommonNavigationActivity_.class).putExtra("navigationModel", model);
	}

	/** Runs one command as the page bridge hands it over, and returns the screen it opens. */
	private static Intent command(String protocol) throws Exception {
		focused(navigation(new JsBridgeUrl(protocol)));
		return nextScreen();
	}

	/** Opens the screen and gives its window the focus, as the system does once it shows. */
	static <T extends Activity> T focused(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(c, intent).setup().windowFocusChanged(true).get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The message of the dialog the app shows last ("" while another popup, e.g. loading, is on top). */
	static String dialogText() {
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View text = popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(R.id.tv_dialog_content);
		return text == null ? "" : ((TextView) text).getText().toString();
	}

	private static Intent shortcut() {
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) {
				return i;
			}
		}
		return null;
	}

	private static void swipe(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, v.getHeight() / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth(), v.getHeight() / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth(), v.getHeight() / 2, 0));
	}

	/** The login SDK's phone login (the login SMS), which leaves the keys its later logins use. */
	static void sdkPhoneLogin() throws Exception {
		int[] code = { 1 };
		LoginManager.mobileLogin((c, msg, a, b) -> code[0] = c, Robolectric.setupActivity(Activity.class));
		idleUntil(() -> code[0] != 1);
		assertEquals(0, code[0]);
	}

	/** Runs the screen a for-result request names (an implicit one as the manifest resolves it) and hands its result back. */
	static Intent answer(Activity caller, Intent request) throws Exception {
		Intent run = new Intent(request);
		if (run.getComponent() == null) {
			run.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(run, 0)
					.activityInfo.getComponentName());
		}
		Activity callee = open(run);
		idleUntil(callee::isFinishing);
		Intent data = shadowOf(callee).getResultIntent();
		shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), data);
		shadowOf(Looper.getMainLooper()).idle();
		return data;
	}
}

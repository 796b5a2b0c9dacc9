/*
 * A base activity that hosts a WebView and lets the page's JavaScript drive native actions.
 * initWebview enables JavaScript, installs the page-load and chrome clients, and exposes this
 * activity to the page as "WebContainer". Page calls arrive either through the annotated bridge
 * methods or as a command string to callFromWebcontainer, which parses it, drops disallowed
 * commands, forwards navigation commands to another activity and dispatches the rest, mostly as
 * runnables on the UI thread. Callback names are kept in fields or helpers and answered later from
 * onActivityResult, the Alipay and share listeners, or the login callback objects. Subclasses must
 * assign mBtnConfirm and mDWSldingUnlockView before calling initWebview, or their listeners are
 * never attached.
 */
package com.mirovik.sdaccountkey.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.mine.MineGcoinFragment_;
import com.mirovik.sdaccountkey.adapter.AccountListAdapter;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.share.ShareHelper;
import com.mirovik.sdaccountkey.share.ShareResultListener;
import com.mirovik.sdaccountkey.util.alipay.AlipayHelper;
import com.mirovik.sdaccountkey.util.alipay.AlipayResultListener;
import com.mirovik.sdaccountkey.util.view.SlidButton;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.common.contacts.ContactSelectedActivity_;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.b.g.account.KickGameApi;
import com.mirovik.sdaccountkey.model.ShareInfo;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

/**
 * JS扩展interface。反射引用列表。
 *
 */
@SuppressLint("NewApi")
public class BaseWebviewActivity extends BaseActivity implements AlipayResultListener, ShareResultListener {



	static final String TAG = BaseWebviewActivity.class.getSimpleName();
	protected WebView mWebView = null;
	/**
	 * Callback name for the pending account-ticket or contact request; both requests share it, so
	 * a second request made before the first returns overwrites it.
	 */
	protected String callbackStr = "";

	// 页面加载状态
	protected ValueCallback mUploadMessage = null;   // 页面选择文件的回调
	protected boolean mIsError = false;
	protected boolean bFinish = false;
	protected Timer timer = null;
	protected long timeout = 30000;                  // 页面加载超时（毫秒）
	protected final Handler updateUIHandler = new WebviewStateHandler(this);
	protected boolean mWebViewFullScreen = true;     // 出错时显示整页或小尺寸的错误页

	// 确认按钮与滑动确认控件（由子类从布局中取得）
	protected TextView mTvTitle;
	protected Button mBtnConfirm;
	protected RelativeLayout mLayoutConfirmBtn;
	protected SlidButton mDWSldingUnlockView;
	/**
	 * Set together with mConfirmCallbackCode by the ghome_confirm_showButton command, and empty
	 * until that command arrives.
	 */
	protected String mConfirmCallbackFunction = "";
	protected String mConfirmCallbackCode = "";
	protected AlipayHelper mAlipaySdkHelper = null;
	/**
	 * Starts as an empty ShareInfo, so ghome_shortcut_add sent before ghome_shortcut_initInfo
	 * passes a non-null but empty info.
	 */
	protected ShareInfo mShortcutInfo = new ShareInfo();    // 页面设置的桌面快捷方式

	/**
	 * This overload treats the WebView as full screen when choosing the error page style.
	 */
	protected void initWebview(WebView webview) {
		initWebview(webview, true);
	}

	/**
	 * 初始化WebView：加载状态、对话框、JS扩展、确认控件
	 *
	 * @param fullScreen
	 *            WebView是否占满页面（决定出错页的样式）
	 */
	protected void initWebview(WebView webview, boolean fullScreen) {
		mWebView = webview;
		mWebViewFullScreen = fullScreen;
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new PageLoadClient(this));
		webview.setWebChromeClient(new BaseWebChromeClient(this));
		// On API 17 and later only @JavascriptInterface methods are reachable by the page, so the
		// unannotated ticket methods are reached only through callFromWebcontainer.
		webview.addJavascriptInterface(this, "WebContainer");
		// The helper gets this activity as its listener, so payment results come back through
		// handleAlipaySdkResult.
		mAlipaySdkHelper = new AlipayHelper(this, this);
		addRefreshBtn2BottomMenu(new RefreshClickListener(this));
		// The confirm controls are optional; a subclass whose layout lacks them leaves these
		// fields null.
		if (mBtnConfirm != null) {
			mBtnConfirm.setOnClickListener(new ConfirmClickListener(this));
		}
		if (mDWSldingUnlockView != null) {
			mDWSldingUnlockView.setOnSlipListener(new SlideUnlockListener(this));
		}
	}

	/**
	 * 页面加载完成，子类覆盖
	 */
	public void onLoad() {
	}

	/**
	 * 确认（点击确认按钮或滑动完成）：回调页面的确认函数
	 */
	public void doConfirm() {
		// WebView methods must be called on the UI thread, so the page's confirm function is
		// invoked from a posted runnable.
		runOnUiThread(new InvokeConfirmCallbackRunnable(this));
	}

	/**
	 * 获取图标后添加桌面快捷方式
	 */
	public void addShortcut(String name, int pid, int accountType, String url, String iconUrl) {
		// The loading dialog covers the asynchronous icon download; the shortcut itself is created
		// by ShortcutIconCallback once the bitmap arrives.
		showDialogLoading(getString(R.string.common_loading));
		new AQuery(this).ajax(UrlUtils.rewrite(iconUrl), Bitmap.class, new ShortcutIconCallback(this, name, pid, accountType, url));
	}

	@Override
	public void handleAlipaySdkResult(String resultStatus, String result) {
		// The status and result strings are handed to the page callback on the UI thread, where
		// WebView calls must run.
		runOnUiThread(new InvokeAlipayCallbackRunnable(this, resultStatus, result));
	}

	@Override
	public void handleShareResult(int errorCode, String content) {
		runOnUiThread(new InvokeIndexedCallbackRunnable(this, errorCode, content));
	}

	/**
	 * Returns the cached account list. A read failure, a wrong type or a null result each yield an
	 * empty list, so the selector shows no rows instead of failing.
	 */
	private ArrayList getAccountListFromCache(){
		ArrayList accountList = new ArrayList(0);
		try {
			accountList = (ArrayList) ObjectFileStore.readObject(this,"account_list.cache");
		} catch (Exception e) {
		}
		if(accountList==null) accountList = new ArrayList(0);
		return accountList;
	}

	@JavascriptInterface
	public static void clearCookies(Context context) {
		// Creates the sync manager before using CookieManager, then removes every cookie in the
		// app's WebView store, not just this page's.
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().removeAllCookie();
	}

	@JavascriptInterface
	public void alertFromWebcontainer(String msg) {
		Log.d(TAG, "js alert msg[" + msg + "]");
		CommonUtils.showToast(this, msg);
	}

	@JavascriptInterface
	public void close(){
		finish();
	}

	/**
	 * 获取钥匙的版本信息
	 *
	 * @param callBackStr
	 */
	@JavascriptInterface
	public void getAppVersionFromWebcontainer(String callBackStr) {
		// The reply is the user-agent tag, a bar, then the app version name.
		String appVersionName = CommonUtils.getUserAgentTag()+"|"+ AppLauncher.getVersionName(this);
		// A null callback name means the page wants no reply.
		if (callBackStr != null) {
			runOnUiThread(new JsSuccessMessageRunnable(this,callBackStr,appVersionName));
		}
	}



	final Handler webviewHandler = new WebviewMessageHandler(this);

	/**
	 * 获取手机令牌
	 *
	 * @param callBackStr
	 *
	 */
	public void getPhoneTicketFromWebcontainer(final String callBackStr, int useType) {
		// The reply to the page is left to AutoLoginCallback, which carries the callback name.
		OpenAPI.mobileAutoLogin(new AutoLoginCallback(this, callBackStr), false, this, null);
	}

	/**
	 * 请求账号票据，结果在onActivityResult中回调
	 *
	 * @param callBackStr
	 *
	 */
	public void getSndaAccountTicketFromWebcontainer(final String callBackStr, int useType) {
		// The name is stored before the activity starts because the ticket arrives later in
		// onActivityResult under request code 30008.
		this.callbackStr = callBackStr;
		Intent it = new Intent("com.mirovik.sdaccountkey.ACTION.GET_TICKET");
		// useType is sent as appId and the account type is fixed at 1.
		it.putExtra("appId", useType);
		it.putExtra("accountType", 1);
		startActivityForResult(it, 30008);
	}

	@JavascriptInterface
	public void goBack() {
		// Runs on a separate thread so the JavaScript bridge call returns at once.
		Thread t = new WebviewGoBackThread(this);
		t.start();
	}

	public void loadUrl(String src){
		// Does nothing until initWebview has set the WebView.
		if(mWebView != null){
			mWebView.loadUrl(src);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 页面选择文件的结果
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled or empty result passes null so the page's file chooser is still
			// released; the field is then cleared so a later result cannot reuse it.
			Uri uri = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();
			mUploadMessage.onReceiveValue(uri);
			mUploadMessage = null;
		}
		// 手势密码验证通过后打开页面请求的url
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			// Request code 100 expects the result intent to carry the url to open.
			loadUrl(data.getStringExtra("url"));
		}
		if (requestCode == 30008 && resultCode == Activity.RESULT_OK) {
			// The account ticket is returned as the "st" extra.
			String st = data.getStringExtra("st");
			if (callbackStr != null) {
				runOnUiThread(new JsSuccessCallbackRunnable(this,st));
			}
		}
		// 选择联系人的结果：callbackStr('姓名','号码')
		if (requestCode == 30011 && resultCode == Activity.RESULT_OK) {
			// The contact's name and number are passed to the page as two arguments.
			runOnUiThread(new JsCallCodeMessageRunnable(this, data.getStringExtra("display_name"), data.getStringExtra("phone_num")));
		}
	}
	/**
	 * 打开子页面
	 *
	 * @param url
	 */
	@JavascriptInterface
	public void openDetailUrl(String url, String title, int isShowshare,String appid,String allowBack) {
		if(!StringUtil.isEmpty(url)){
			// Falls back to 293 when appid is null or not numeric: "12" gives 12, "abc" gives 293.
			int mAppId = 293;
			try{
				mAppId = Integer.parseInt(appid);
			}catch (Exception e){  }
			// isShowshare is passed on as the container type.
			CommonHtmlContainerActivity_.builder(this)
					.setAppId(mAppId)
					.setType(isShowshare).setPluginUrl(url).setPluginName(title).start();
		}
	}

	@JavascriptInterface
	public void openDqbFromWebcontainer() {
		Log.d(TAG, "openDqbFromWebcontainer");
		Intent _Intent = new Intent(this, MineGcoinFragment_.class);
		startActivity(_Intent);
	}

	/**
	 * 充值点券
	 */
	@JavascriptInterface
	public void rechargeDqFromWebcontainer() {
		// Recharging starts with an automatic mobile login whose result is handled by
		// RechargeLoginCallback.
		OpenAPI.mobileAutoLogin(new RechargeLoginCallback(this),false,this,null);
	}

	@JavascriptInterface
	public void refresh() {
		// Reloads on a separate thread so the bridge call returns at once.
		Thread t = new WebviewReloadThread(this);
		t.start();
	}

	/**
	 * 选择通行征账户
	 *
	 * @param callackStr
	 *            选择完成后回调参数
	 */
	@JavascriptInterface
	public void selectOneSndaAccountFromWebcontainer(final String callackStr) {
		final ArrayList list = getAccountListFromCache();

		final View popupview = LayoutInflater.from(this).inflate(
				R.layout.txz_plugin_select_snda_account, null);
		// 标题设置
		TextView title = (TextView) popupview.findViewById(R.id.tv_titlename);
		title.setText("选择账号");
		// 左上角返回设置
		ImageView cancelBtn = (ImageView) popupview
				.findViewById(R.id.iv_leftbtn_box);
		cancelBtn.setImageResource(R.drawable.txz_top_bar_back_item_bg);
		cancelBtn.setVisibility(View.VISIBLE);

		// listView设置
		ListView accountListView = (ListView) popupview
				.findViewById(R.id.lv_account_list);
		final AccountListAdapter adapter = new AccountListAdapter(this, list);
		accountListView.setAdapter(adapter);

		// 不可变透明的pop
		final PopupWindow pop = new PopupWindow(popupview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable with setFocusable lets the back key and outside touches dismiss
		// the popup.
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setTouchable(true);
		pop.setOnDismissListener(new PopupDismissListener(this,pop));
		pop.setFocusable(true);

		// 左上角事件
		cancelBtn.setOnClickListener(new PopupDismissClickListener(this,pop));

		// listview选中事件
		accountListView.setOnItemClickListener(new JsMenuItemClickListener(this,adapter,callackStr,pop));
		// 显示pop
		if (pop != null && !pop.isShowing()) {
			// Shows the popup from a post on the content view's first child, so it is anchored
			// only once that view is attached to the window.
			final View layout = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
			layout.post(new ShowPopupRunnable(this,pop,layout));
		}
	}

	/**
	 * Missing keys, null, non-String or non-numeric values all return defValue: useType "7" gives
	 * 7, while an absent useType gives the caller's 293.
	 */
	private static int intParam(Map params, String key, int defValue) {
		try {
			return Integer.parseInt((String) params.get(key));
		} catch (Exception e) {
			return defValue;
		}
	}

	/**
	 * 页面命令：protocolStr为“命令名?参数=值&...”（见JsBridgeUrl），只执行允许的命令。
	 * 导航命令交给CommonNavigationActivity_，其余在界面线程执行；回调函数名在参数callback中
	 */
	@JavascriptInterface
	public void callFromWebcontainer(String protocolStr) {
		// Commands not allowed by JsBridgeUrl are logged and ignored before any parameter is read.
		JsBridgeUrl bridgeUrl = new JsBridgeUrl(protocolStr);
		if (!bridgeUrl.isAllowed()) {
			Log.d(TAG, "js command not allowed [" + protocolStr + "]");
			return;
		}
		if (bridgeUrl.isNavigation()) {
			Intent intent = new Intent(this, CommonNavigationActivity_.class);
			// The whole parsed url is handed to the navigation activity as an extra.
			intent.putExtra("navigationModel", bridgeUrl);
			startActivity(intent);
			return;
		}
		String cmd = bridgeUrl.getPath();
		Map params = bridgeUrl.getParams();
		// The callback name may be null when the page omits it.
		String callback = (String) params.get("callback");
		if ("ghome_closePage".equals(cmd)) {
			close();
		} else if ("ghome_refreshPage".equals(cmd)) {
			refresh();
		} else if ("ghome_popAppHint".equals(cmd)) {
			runOnUiThread(new AlertRunnable(this, (String) params.get("msg")));
		} else if ("ghome_getAppVersion".equals(cmd)) {
			runOnUiThread(new AppVersionRunnable(this, callback));
		} else if ("ghome_getPhoneTicket".equals(cmd)) {
			runOnUiThread(new FetchPhoneTicketRunnable(this, callback, intParam(params, "useType", 293)));
		} else if ("ghome_getSndaAccountTicket".equals(cmd)) {
			runOnUiThread(new AccountTicketRunnable(this, callback, intParam(params, "useType", 293)));
		} else if ("ghome_selectOneSndaAccount".equals(cmd)) {
			runOnUiThread(new SelectAccountRunnable(this, callback));
		} else if ("ghome_selectPhoneNumberFromContacts".equals(cmd)) {
			// The contact picker's result is answered in onActivityResult under request code
			// 30011.
			this.callbackStr = callback;
			startActivityForResult(new Intent(this, ContactSelectedActivity_.class), 30011);
		} else if ("ghome_chgPageTitle".equals(cmd)) {
			runOnUiThread(new SetTitleRunnable(this, (String) params.get("title")));
		} else if ("ghome_shortcut_initInfo".equals(cmd)) {
			// Builds the shortcut info with pid defaulting to 293 and account type to 0, replacing
			// any earlier info.
			ShareInfo info = new ShareInfo();
			info.setName((String) params.get("name"));
			info.setPid(intParam(params, "pid", 293));
			info.setAccountType(intParam(params, "accountType", 0));
			info.setUrl((String) params.get("url"));
			info.setIconUrl((String) params.get("iconUrl"));
			mShortcutInfo = info;
			addShortcut2BottomMenu(new AddShortcutClickListener(this, info));
			runOnUiThread(new SetPluginMoreIconRunnable(this));
		} else if ("ghome_shortcut_add".equals(cmd)) {
			// Uses the most recent info from ghome_shortcut_initInfo, or the empty initial one.
			runOnUiThread(new AddShortcutRunnable(this, mShortcutInfo));
		} else if ("ghome_confirm_showButton".equals(cmd)) {
			// The callback name and code are kept for doConfirm, which runs when the user clicks
			// or slides to confirm.
			mConfirmCallbackFunction = callback;
			mConfirmCallbackCode = (String) params.get("callbackCode");
			runOnUiThread(new UpdateConfirmControlsRunnable(this, (String) params.get("confirmType"),
					(String) params.get("confirmText"), (String) params.get("enableState")));
		} else if ("ghome_confirm_hideButton".equals(cmd)) {
			runOnUiThread(new HideConfirmControlsRunnable(this));
		} else if ("ghome_confirm_showGesturePwd".equals(cmd)) {
			runOnUiThread(new LockCheckStartRunnable(this, (String) params.get("url")));
		} else if ("ghome_alipay_pay".equals(cmd)) {
			// The payment result returns asynchronously through handleAlipaySdkResult.
			mAlipaySdkHelper.setOrderInfo((String) params.get("orderInfo"));
			mAlipaySdkHelper.setCallbackFunction(callback);
			mAlipaySdkHelper.pay(mAlipaySdkHelper.getOrderInfo());
		} else if ("ghome_share_openMenuWithCallback".equals(cmd)) {
			// These are static fields shared by every activity instance, so a later share request
			// overwrites an earlier one's content and callback.
			ShareHelper.title = (String) params.get("title");
			ShareHelper.content = (String) params.get("description");
			ShareHelper.link = (String) params.get("detailURL");
			ShareHelper.imageUrl = (String) params.get("iconURL");
			ShareHelper.callbackFunction = callback;
			runOnUiThread(new ShareMenuRunnable(this));
		} else if ("ghome_openPage_feedback".equals(cmd)) {
			runOnUiThread(new OpenFeedbackRunnable(this));
		} else if ("ghome_kick_kickGamePlayer".equals(cmd)) {
			// The result is reported through ResultDialogCallback rather than to a page callback.
			KickGameApi.kickGame(this, new ResultDialogCallback(this), (String) params.get("appId"),
					(String) params.get("areaId"), (String) params.get("sndaId"));
		} else {
			// Allowed commands with no branch here are only logged.
			Log.d(TAG, "js command not handled here [" + cmd + "]");
		}
	}
}

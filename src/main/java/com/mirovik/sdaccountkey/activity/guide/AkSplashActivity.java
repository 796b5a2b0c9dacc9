/*
 * Runs the splash screen and decides where the app goes next. For a logged-in user, onCreate first
 * serves a "nameUI" extra by opening the matching screen and leaving at once. Otherwise it shows
 * the welcome image and a dot animation, then branches on SIM change, login state and
 * authorization age into auto-login, update checking or a first-run login. handleUpdate,
 * enterMain, decideStartPage and openAccountPage pick the next activity from stored preferences
 * and start it through launchAfterDelay, which counts the minimum splash time from startTime.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.NavigationHelper;
import com.mirovik.sdaccountkey.activity.common.TXZAlertActivity_;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.update.ApkDownloadTask;
import com.mirovik.sdaccountkey.activity.update.UpdateHelper;
import com.mirovik.sdaccountkey.activity.update.UpdateInfo;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.b.g.account.AccountRequest;
import com.mirovik.sdaccountkey.b.g.account.LoginNotifySetter;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.mirovik.sdaccountkey.b.g.account.TypeWhiteCallback;
import com.mirovik.sdaccountkey.b.g.account.WelcomePicLoader;
import com.mirovik.sdaccountkey.service.AkConnectService;
import com.mirovik.sdaccountkey.service.SendLogService;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

import java.io.File;
import java.net.URL;

public class AkSplashActivity extends BaseActivity {

	private static final String TAG = AkSplashActivity.class.getSimpleName();

	// 跳转的其他页面
	private static String MULTI_ACCOUNT_UI = "ak_openapi_ui_multiaccount";
	/**
	 * These "nameUI" values, with MULTI_ACCOUNT_UI above, are matched in onCreate; the first five
	 * all open the accounts home.
	 */
	private static String ACCOUNT_SHIELD_UI = "ak_openapi_ui_accountsheild";
	private static String CHANGE_PWD_UI = "ak_openapi_ui_changepwd";
	private static String LOGIN_SWITCH_UI = "ak_openapi_ui_loginswitch";
	private static String CONSUME_SHIELD_UI = "ak_openapi_ui_consumesheild";

	private static String PLUGIN_CENTER_UI = "ak_openapi_ui_plugincenter";

	private static String DYNAMIC_KEY_UI = "ak_openapi_ui_dynamickey";

	private static String XCODE_UI = "ak_openapi_ui_xcode";
	private static String LOGIN_RECORD_UI = "ak_openapi_ui_loginrecord";

	private static String MSG_CENTER_UI = "ak_openapi_ui_msgcenter";

	private static String SET_UI = "ak_openapi_ui_set";
	private static String MSG_SET_UI = "ak_openapi_ui_msgset";
	private static String PUSH_LOGIN_UI = "ak_openapi_ui_pushlogin";
	private static String XCODE_PLUS_UI = "ak_openapi_ui_xcode_plus";
	/**
	 * Unlike the others this one is public, and in onCreate it opens the plugin page rather than a
	 * NavigationHelper screen.
	 */
	public static String ONE_GZHAN_UI = "ak_openapi_ui_one_gzhan";

	/**
	 * Read by openPluginPage as the "plugin_url" and "plugin_name" extras; the name is added only
	 * when it is not empty.
	 */
	protected String pluginUrl;
	protected String pluginName;
	private AQuery imageHelper;
	private ImageLoader imageLoader;

	private AnimationDrawable pointAnimation = null;

	/**
	 * Passed unchanged as the "appId" and "accountType" extras by openPluginPage.
	 */
	protected int appId = 293;
	protected int accountType = 2;
	
	/**
	 * Set at the start of onCreate, before any branch, so launchAfterDelay measures from activity
	 * creation.
	 */
	private long startTime = 0;

	Handler handler = new AkSplashHandler(this);

	/**
	 * The bundled background shows when no welcome-picture URL is stored, or when the cached file
	 * named by FileUtils.getWelcomeKey() in the app directory is missing or unreadable. Otherwise
	 * that file is displayed through ImageLoader. Either way, WelcomePicLoader then requests a new
	 * picture.
	 */
	private void setupSplashImage() {
		ImageView imageView = (ImageView) findViewById(R.id.loading_img);
		String welcomePicUri = PrefUtils.getString2("txz_welcome_pic_url", "", this);
		if( welcomePicUri.equals("") ) {
			imageHelper.id(imageView).image(R.drawable.txz_bg);
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			File welcomePicFile = new File(FileUtils.ensureAppDir(), FileUtils
					.getWelcomeKey());
			if ( welcomePicFile.exists() && welcomePicFile.canRead() ) {
				imageLoader.displayImage(Uri.fromFile(welcomePicFile).toString(), imageView, DisplayOptions.plainOptions, null);
			} else {
				imageHelper.id(imageView).image(R.drawable.txz_bg);
			}
		}
		new WelcomePicLoader(this).requestWelcomePic();
	}

	/**
	 * Enforces a 3000 ms minimum from startTime. Once more than that has passed, the intent starts
	 * and the splash finishes now; otherwise SplashDelayTask gets the remainder and the intent,
	 * e.g. 1200 ms elapsed leaves 1800 ms.
	 */
	void launchAfterDelay(final Intent intent) {
		// 启动延时
		long delta = System.currentTimeMillis() - startTime;
		if( delta > 3000L ) {
			startAndFinish(intent);
		} else {
			new SplashDelayTask(this, 3000L - delta, intent).execute(new String[0]);
		}
	}

	/**
	 * Acts only on a non-null info whose getVersionCode() is 0, switching on
	 * getTargetVersionCode(); a non-zero version code goes straight to enterMain, and a null info
	 * starts nothing here.
	 */
	void handleUpdate(UpdateInfo info ) {
		if( info != null ) {
			if (info.getVersionCode() == 0) {
				switch( info.getTargetVersionCode() ) {
				case 0:
					// 不需要升级
					CommonUtils.saveMainUpdateTime();
					enterMain();
					break;
				// Optional update: the dialog appears only when UpdateHelper.shouldCheckUpdate()
				// allows it, with the check time recorded just before; otherwise the main flow
				// continues.
				case 1:
					CommonUtils
							.saveMainUpdateTime();
					if( !UpdateHelper.shouldCheckUpdate() ) {
						// too frequent. ignore.
						enterMain();
					} else {
						UpdateHelper.recordUpdateCheckTime();
						showUpdateDialog( info );
					}
					break;
				// Target code 2 downloads at once with no dialog; any code other than 0, 1 or 2
				// goes to enterMain.
				case 2:	// 强制升级
					CommonUtils
							.saveMainUpdateTime();
					downloadUpdate( info );
					break;
				default:
					enterMain();
					break;
				}
			} else {
				enterMain();
			}
		}
	}

	/**
	 * Starts the HTML container for the plugin URL and finishes the splash directly, without the
	 * minimum delay.
	 */
	private void openPluginPage() {
		Intent intent = new Intent(AkSplashActivity.this,
				CommonHtmlContainerActivity_.class);
		intent.putExtra("accountType", this.accountType);
		intent.putExtra("appId", this.appId);
		intent.putExtra("plugin_url", this.pluginUrl);
		if (StringUtil.isNotEmpty(pluginName)) {
			intent.putExtra("plugin_name", pluginName);
		}
		startActivity(intent);
		finish();
	}

	void startAndFinish(Intent intent) {
		AkSplashActivity.this.startActivity(intent);
		AkSplashActivity.this.finish();
	}
	
	/**
	 * Needs mounted external storage, otherwise a one-button failure dialog with
	 * SplashRetryClickListener appears. The download URL comes from info.getChangeLog(); if
	 * building it throws, the task is cancelled and the splash finishes.
	 */
	private void downloadUpdate(UpdateInfo info) {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ApkDownloadTask task2 = new ApkDownloadTask(AkSplashActivity.this);
			try {
				task2.execute(new URL[] { new URL(info.getChangeLog()) });
			} catch (Exception e) {
				task2.cancel(true);
				AkSplashActivity.this.finish();
			}
		} else {
			showOneBtnDialog("App安装失败",
					getResources().getString(R.string.plugin_download_err_content),
					new SplashRetryClickListener(this));
		}
	}
	
	final void checkUpdate() {
		startService(new Intent(this, SendLogService.class));
		UpdateHelper.checkUpdate(this, new UpdateCheckCallback(this));
	}
	
	private void showUpdateDialog(final UpdateInfo info) {
		showSimpleContentDialog("更新提示",
				info.getTitle() + "\n" + info.getDescription(),
				new UpdateDownloadClickListener(this, info), new SplashDismissClickListener(this));
	}
	
	/**
	 * True once at least six hours (21,600,000 ms) have passed since the stored
	 * "txz_last_author_time"; with nothing stored, the default 0 makes it true.
	 */
	private boolean isAuthorExpired() {
		long loginCheckTime = PrefUtils.getLong2("txz_last_author_time", 0L, AkApplication.getInstance());
		return System.currentTimeMillis() - loginCheckTime >= 1000 * 60 * 60 * 6;
	}

	/**
	 * With "ak_load_guide" stored, go to the main flow. Otherwise a non-null buildAccountData
	 * result picks the page: non-empty data opens the existing-account page, empty data opens the
	 * no-account page with "ak_register". With no such result, AccountRequest.register runs with
	 * SplashNavCallback.
	 */
	private void decideStartPage() {		
		if ( PrefUtils.containsKey("ak_load_guide", this)) {
			enterMain();
		} else {
			boolean loaded = false;
			if( PrefUtils.containsKey("ak_query_info_stub", this)) {
				String buffer = buildAccountData();
				if (buffer != null) {
					loaded = true;
					if (buffer.length() > 0) {
						Intent intent = new Intent(this,
								TXZExistAccountActivity_.class);
						intent.putExtra("data", buffer);
						launchAfterDelay(intent);
					} else {
						String data = PrefUtils.getString2("ak_register", "", this);
						Intent intent = new Intent(this, TXZNoAccountActivity_.class);
						intent.putExtra("data", data);
						launchAfterDelay(intent);
					}
				}
			}
			if( !loaded ) {
				new AccountRequest(this).register(new SplashNavCallback(this));
			}
		}
	}

	/**
	 * Returns null when "ak_query_info_stub" is absent. Otherwise it keeps the first two
	 * colon-separated parts of each non-empty comma item, each followed by a comma, so
	 * "a:1:x,,b:2" becomes "a:1,b:2,". Each non-empty item needs a colon, or kv[1] throws
	 * ArrayIndexOutOfBoundsException.
	 */
	final String buildAccountData() {
		String compatibleData = null;
		String ss = PrefUtils.getString2("ak_query_info_stub", null, this);
		if( ss != null ) {
			compatibleData = "";
			String[] items = ss.split(",");
			for(int i=0; i<items.length; i++ ) {
				if( items[i].length() > 0 ) {
					String[] kv = items[i].split(":");
					compatibleData += kv[0] + ":" + kv[1] + "," ;
				}
			}
		}
		return compatibleData;
	}

	/**
	 * Stores DisplayOptions.startIndex as "ak_main_seq_index" and saves the update time, then
	 * starts a mobile login with SplashPhoneCallback only when chkNetworkValid() passes.
	 */
	private void initNetworkSequence() {
		PrefUtils.putInt("ak_main_seq_index", DisplayOptions.startIndex,
				AkApplication.getInstance());
		CommonUtils.saveMainUpdateTime();
		if (chkNetworkValid()) {
			LoginManager.mobileLogin(new SplashPhoneCallback(this), this);
		}
	}

	/**
	 * Unlike decideStartPage, passes the stored "ak_query_info_stub" text as it is: a non-empty
	 * value opens the existing-account page, otherwise the no-account page gets "ak_register".
	 */
	final void openAccountPage() {
		// show login or register page
		String buffer = PrefUtils.getString2("ak_register", "", this);
		String registered = PrefUtils.getString2("ak_query_info_stub", "", this);
		if (registered.length() > 0) {
			Intent intent = new Intent(this,
					TXZExistAccountActivity_.class);
			intent.putExtra("data", registered);
			launchAfterDelay(intent);
		} else {
			Intent intent = new Intent(this, TXZNoAccountActivity_.class);
			intent.putExtra("data", buffer);
			launchAfterDelay(intent);
		}
	}
	
	private void requestAccountInfo() {
		new SecurityRequest(this).checkHighSecurity(new SplashAccountCallback(this));
	}
	
	/**
	 * With "ak_account_update" stored, background services start and the main activity launches
	 * after the minimum delay; otherwise SecurityRequest.checkHighSecurity runs with
	 * SplashAccountCallback.
	 */
	final void enterMain() {
		if (PrefUtils.containsKey("ak_account_update", this)) {
			startBackgroundServices();

			// 进入主页
			Intent intent = new Intent();
			intent.setClass(this, TXZMainActivity_.class);
			launchAfterDelay(intent);
		} else {
			requestAccountInfo();
		}
	}

	/**
	 * Starts AkConnectService, turns login notification and push login on, and fetches message
	 * settings with no callback.
	 */
	private void startBackgroundServices() {
		startService(new Intent(this, AkConnectService.class));
		new LoginNotifySetter(this).setLoginNotify(true, null);
		new MessageApi(this).getMessageSetting((TypeWhiteCallback) null);
		new PushLoginClient(this).setPushLoginSwitch(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		imageHelper = new AQuery(getApplicationContext());
		startTime = System.currentTimeMillis();

		imageLoader = ImageLoader.getInstance();
		OpenAPI.init(this);

		// checkLogin状态，准备支持App跳转到内部页面
		String UIName = null;
		Bundle bundle = getIntent().getExtras();
		if (bundle != null && bundle.containsKey("nameUI")) {
			UIName = bundle.getString("nameUI");
		}
		// Deep links are served only to a logged-in user with a non-empty "nameUI". A matched name
		// opens its screen and finishes the splash before any layout is set, while an unknown name
		// falls through to the normal splash.
		if (LoginManager.hasLoginInfo() && StringUtil.isNotEmpty(UIName)) {
			if (UIName.equals(MULTI_ACCOUNT_UI)
					|| UIName.equals(ACCOUNT_SHIELD_UI)
					|| UIName.equals(LOGIN_SWITCH_UI)
					|| UIName.equals(CHANGE_PWD_UI)
					|| UIName.equals(CONSUME_SHIELD_UI)) {
				NavigationHelper.openAccountsHome(this);
				finish();
				return;
			} else if (UIName.equals(PLUGIN_CENTER_UI)) {
				NavigationHelper.openMainActivity(this);
				finish();
				return;
			} else if (UIName.equals(DYNAMIC_KEY_UI)) {
				NavigationHelper.openLoginsHome(this);
				finish();
				return;
			} else if (UIName.equals(XCODE_UI)) {
				NavigationHelper.openLoginsTabSecond(this);
				finish();
				return;
			} else if (UIName.equals(LOGIN_RECORD_UI)) {
				NavigationHelper.openLoginsTabThird(this);
				finish();
				return;
			} else if (UIName.equals(MSG_CENTER_UI)) {
				NavigationHelper.openMessageCenter(this);
				finish();
				return;
			} else if (UIName.equals(SET_UI) || UIName.equals(MSG_SET_UI)) {
				NavigationHelper.openSettings(this);
				finish();
				return;
			} else if (UIName.equals(PUSH_LOGIN_UI)) {
				NavigationHelper.openLoginsTabFirst(this);
				finish();
				return;
			} else if (UIName.equals(XCODE_PLUS_UI)) {
				NavigationHelper.openQrCodeScan(this);
				finish();
				return;
			} else if (UIName.equals(ONE_GZHAN_UI)) {
				openPluginPage();
				return;
			}
		}

		setContentView(R.layout.splash);
		setupSplashImage();

		// The dot animation is the background drawable of the animoton_point view, which must be
		// an AnimationDrawable for this cast.
		pointAnimation = (AnimationDrawable) ((ImageView) findViewById(R.id.animoton_point))
				.getBackground();
		pointAnimation.start();

		// A changed SIM shows the alert page as a new task after the minimum delay and skips
		// login. Otherwise a logged-in user with expired authorization auto-logins through
		// SplashCallback, a recent one goes to update checking, and a user without login info
		// starts the network sequence.
		if (LoginManager.hasSimChanged(this)) {
			final Intent navIntent = new Intent(this, TXZAlertActivity_.class);
            navIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchAfterDelay(navIntent);
		} else {
			if (LoginManager.hasLoginInfo()) { 
				if (isAuthorExpired()) {
					LoginManager.autoLogin(new SplashCallback(this), this);
				} else {
					checkUpdate();
				}
			} else {
				if (!LoginManager.hasLoginInfo()) {
					initNetworkSequence();
				} else {
					decideStartPage();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// pointAnimation stays null when onCreate returned early for a deep link.
		if (pointAnimation != null)
			pointAnimation.stop();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back and backslash both close every activity through AkApplication, and the event is
		// always reported as handled.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_BACKSLASH:
		    AkApplication.finishAllActivities(this);
			break;

		}
		super.onKeyUp(keyCode, event);

		return true;
	}
}

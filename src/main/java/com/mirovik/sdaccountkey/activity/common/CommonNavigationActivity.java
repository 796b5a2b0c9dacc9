/*
 * Acts on a navigation request passed in the intent, either a JsBridgeUrl under navigationModel or
 * one built from a protocolStr string. On the first window focus it dispatches on the request's
 * path: an embedded or system browser page, recharge or transfer pages, account details, a game
 * main screen, an SMS composer, or storing and sharing share data. Most branches start the target
 * and finish this screen, while an unknown path leaves it open. A request that is not a navigation
 * shows a dialog offering an update check. The system browser path first fetches a ticket under
 * request code 30009 and finishes when the result arrives.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.AccountInfoActivity_;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.mine.MineGcoinFragment_;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.quararex.woa.android.OpenAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能导航界面<br>
 */
public class CommonNavigationActivity extends BaseActivity {
	private static final String logTag = CommonNavigationActivity.class
			.getSimpleName();

	/**
	 * Holds the URL between openUrl and onActivityResult while a ticket is requested for the
	 * system browser.
	 */
	private String pendingUrl = "";

	/**
	 * Read from the closeNeedConfirm param and passed on as the container's need-dialog flag, then
	 * put back to 0 after use.
	 */
	private int closeNeedConfirm = 0;

	/**
	 * 导航处理是否已完成<br>
	 * 导航页面只需要响应一次请求，避免重复导航<br>
	 */
	private boolean navigationHandled = false;

	/** 打开点券宝充值页面 */
	private void openRechargePage(String sndaId) {
		// 保存充值日志
		new com.mirovik.sdaccountkey.logupload.SaveLogTask("230",
				com.mirovik.sdaccountkey.logupload.LogFormatter.formatWithNetwork("点券宝"))
				.execute();

		// The address gets an sdid parameter only for a non-empty sndaId. It already contains a
		// query, so the check below always appends "&", then r with a Math.random() value, giving
		// a different URL on each call, such as ...&r=0.4213.
		String newUrl = "http://dianquanbao.mirovik.com/enter.aspx?target=%2fdeposit%2fDepositIndex.aspx";
		if (com.quararex.whq.android.util.StringUtil.isNotEmpty(sndaId)) {
			newUrl = "http://dianquanbao.mirovik.com/enter.aspx?target=%2fdeposit%2fDepositIndex.aspx&sdid="
					+ sndaId;
		}
		if (newUrl.indexOf("?") >= 0) {
			newUrl += "&";
		} else {
			newUrl += "?";
		}
		newUrl += "r=" + Math.random();

		// The container opens with appId 293 and accountType 2, so it requests a phone ticket
		// before loading the page; this screen then finishes.
		CommonHtmlContainerActivity_
				.builder(CommonNavigationActivity.this)
				.setAppId(293)
				.setAccountType(2)
				.setPluginUrl(newUrl).setPluginName("点券充值").start();
		this.finish();
	}

	/**
	 * A blank URL is ignored and the screen stays open. With useBroswer true, the URL waits in
	 * pendingUrl while a ticket is requested under code 30009, and onActivityResult opens it in an
	 * external viewer. Otherwise the embedded container opens at once and gets accountType, so it
	 * fetches its own ticket.
	 */
	private void openUrl(String url, String pageTitle, int accountType,
			int appId, boolean useBroswer) {
		if (!com.quararex.whq.android.util.StringUtil.isBlank(url)) {
			if (useBroswer) {
				pendingUrl = url;
				Intent i = new Intent("com.mirovik.sdaccountkey.ACTION.GET_TICKET");
				i.putExtra("appId", appId);
				i.putExtra("accountType", accountType);
				this.startActivityForResult(i, 30009);
			} else {
				// 使用内嵌浏览器
				CommonHtmlContainerActivity_
						.builder(CommonNavigationActivity.this).setAppId(appId)
						.setAccountType(accountType).setPluginUrl(url)
						.setPluginName(pageTitle)
						.setNeedDialog(closeNeedConfirm).start();
				// Reset so that a later request does not inherit the confirm flag.
				closeNeedConfirm = 0;
				this.finish();
			}
		}
	}

	/** “踢人”游戏玩家操作 */
	private void kickGamePlayer(String gameId, String areaId, String sndaId) {
	}

	/** 处理导航请求 */
	private void handleNavigation() {
		// Guards against running twice, since onWindowFocusChanged fires every time the window
		// regains focus; the flag is set before any branch runs, so a branch that throws is not
		// retried.
		if (!navigationHandled) {
			navigationHandled = true;

			// A null model, or one that is not a navigation request, goes to the update dialog in
			// the else branch.
			if (mNavigationModel != null && mNavigationModel.isNavigation()) {
				String cmd = mNavigationModel.getPath();

				if ("ghome_openDetailUrl".equals(cmd)) {// 打开内嵌浏览器页面
					String encodeUrl = (String) mNavigationModel.getParams().get(
							"encodeUrl");

					String pageTitle = (String) mNavigationModel.getParams().get(
							"pageTitle");
					// Numeric params fall back to 0 when missing or not numbers: a null value
					// makes Integer.valueOf throw, which is logged and leaves 0; a non-String
					// value fails the cast the same way.
					int accountType = 0;
					try {
						accountType = Integer.valueOf((String) mNavigationModel
								.getParams().get("accountType"));
					} catch (Exception e) {
						Log.e(logTag, "get param(accountType) exception: ", e);
					}
					int appId = 0;
					try {
						appId = Integer
								.valueOf((String) mNavigationModel.getParams().get(
										"appId"));
					} catch (Exception e) {
						Log.e(logTag, "get param(appId) exception: ", e);
					}

					// If parsing fails, closeNeedConfirm keeps its current value, which is 0
					// unless an earlier request set it.
					try {
						closeNeedConfirm = Integer
								.valueOf((String) mNavigationModel.getParams().get(
										"closeNeedConfirm"));
					} catch (Exception e) {
						Log.e(logTag,
								"get param(closeNeedConfirm) exception: ", e);
					}

					// false selects the embedded container rather than the system browser.
					openUrl(encodeUrl, pageTitle, accountType, appId, false);
				} else if ("ghome_openPage_dianquanbao".equals(cmd)) {// 打开点券宝
					openDianquanbao();
				} else if ("ghome_openPage_rechargeDianquan"
						.equals(cmd)) {// 打开点券充值页面
					// An empty sndaId makes openRechargePage leave out the account parameter.
					String sndaId = (String) mNavigationModel.getParams().get("sndaId");
					openRechargePage(sndaId);
				} else if ("ghome_openPage_transferDianquan"
						.equals(cmd)) {// 打开点券转账页面
					String sndaId = (String) mNavigationModel.getParams().get("sndaId");
					// Transfer goes through a phone-binding check first, and ConfirmResultListener
					// receives this screen and sndaId for the next step.
					openTransferCheck(sndaId);
				} else if ("ghome_openPage_oneSndaAccountDetail"
						.equals(cmd)) {// 打开通行证详情
					Intent i = new Intent(CommonNavigationActivity.this,
							AccountInfoActivity_.class);
					// The account details screen receives a GameDownloadInfo that carries only
					// sndaId and, as display name, the displayPtId param.
					GameDownloadInfo model = new GameDownloadInfo();
					model.setSndaId((String) mNavigationModel.getParams().get("sndaId"));
					model.setDisplayName((String) mNavigationModel.getParams().get("displayPtId"));
					i.putExtra("recordInfo", model);
					CommonNavigationActivity.this.startActivity(i);
					CommonNavigationActivity.this.finish();
				} else if ("ghome_openPage_gAskHome".equals(cmd)) {// 打开GAsk游戏主页面
					Intent intent = new Intent();
					intent.setClass(this, GaskMainActivity_.class);
					String GameID = (String) mNavigationModel.getParams()
							.get("gameId");
					intent.putExtra("gameId", GameID);
					this.startActivity(intent);
					finish();
				} else if ("ghome_openUrlByOsBrowser".equals(cmd)) {// 使用系统浏览器打开网页
					String encodeUrl = (String) mNavigationModel.getParams().get(
							"encodeUrl");

					int accountType = 0;
					try {
						accountType = Integer.valueOf((String) mNavigationModel
								.getParams().get("accountType"));
					} catch (Exception e) {
						Log.e(logTag, "get param(accountType) exception: ", e);
					}

					int appId = 0;
					try {
						appId = Integer
								.valueOf((String) mNavigationModel.getParams().get(
										"appId"));
					} catch (Exception e) {
						Log.e(logTag, "get param(appId) exception: ", e);
					}
					// An empty title and useBroswer true: the page opens only after the ticket
					// request returns OK.
					openUrl(encodeUrl, "", accountType, appId, true);
				} else if ("ghome_openPage_sendSms".equals(cmd)) {// 发送短信
					String targetPhone = "";
					String content = "";
					// The catch only covers the casts; a missing key gives null rather than
					// keeping the empty default.
					try {
						targetPhone = (String) mNavigationModel.getParams().get(
								"targetPhone");
						content = (String) mNavigationModel.getParams().get("content");
					} catch (Exception e) {
						Log.e(logTag, "get param exception: ", e);
					}
					Uri smsToUri = Uri.parse("smsto:" + targetPhone);
					Intent mIntent = new Intent(android.content.Intent.ACTION_VIEW,
							smsToUri);
					mIntent.putExtra("sms_body", content);
					startActivity(mIntent);
					finish();
				} else if ("ghome_share_initInfo".equals(cmd)) {// 初始化分享数据
					// Only stores the share data in ShareHelper's static fields for a later share
					// and then closes; no menu is shown.
					try {
						com.mirovik.sdaccountkey.share.ShareHelper.title = (String) mNavigationModel
								.getParams().get("title");
						com.mirovik.sdaccountkey.share.ShareHelper.content = (String) mNavigationModel
								.getParams().get("description");
						com.mirovik.sdaccountkey.share.ShareHelper.link = (String) mNavigationModel
								.getParams().get("detailURL");
						com.mirovik.sdaccountkey.share.ShareHelper.imageUrl = (String) mNavigationModel
								.getParams().get("iconURL");
					} catch (Exception e) {
						Log.e(logTag, "get param exception: ", e);
					}
					finish();
				} else if ("ghome_share_openMenu".equals(cmd)) {// 打开分享菜单
					// Sets the same static fields as the initInfo branch, then shows the share
					// menu, and does not finish this screen.
					com.mirovik.sdaccountkey.share.ShareHelper shareHelper = new com.mirovik.sdaccountkey.share.ShareHelper(
							this);
					com.mirovik.sdaccountkey.share.ShareHelper.title = (String) mNavigationModel
							.getParams().get("title");
					com.mirovik.sdaccountkey.share.ShareHelper.content = (String) mNavigationModel
							.getParams().get("description");
					com.mirovik.sdaccountkey.share.ShareHelper.link = (String) mNavigationModel
							.getParams().get("detailURL");
					com.mirovik.sdaccountkey.share.ShareHelper.imageUrl = (String) mNavigationModel
							.getParams().get("iconURL");
					shareHelper.share();
				} else if ("ghome_kick_kickGamePlayer".equals(cmd)) {// “踢人”
					// The appId param is passed as the gameId argument of kickGamePlayer.
					String appId = (String) mNavigationModel.getParams().get("appId");
					String areaId = (String) mNavigationModel.getParams()
							.get("areaId");
					String sndaId = (String) mNavigationModel.getParams().get("sndaId");
					kickGamePlayer(appId, areaId, sndaId);
				}
			} else {
				// 显示对话框提示用户更新版本
				showSimpleContentDialog(
						getResources().getString(R.string.common_hint_tilte),
						getResources().getString(
								R.string.common_navigation_not_support_content),
						getResources().getString(
								R.string.common_navigation_not_support_btn_chk_update),
						getResources().getString(
								R.string.common_navigation_not_support_btn_cancel),
						new CheckUpdateClickListener(
								CommonNavigationActivity.this),
						new ExitClickListener(CommonNavigationActivity.this));
			}
		}
	}

	/**
	 * 打开点券转账前的授权检查<br>
	 * 
	 * @param sndaId
	 */
	private void openTransferCheck(String sndaId) {
		SmsVerifyHelper.verifyPhoneBinding(new ConfirmResultListener(this,
				sndaId), this, this);
	}

	/**
	 * 打开点券宝
	 */
	private void openDianquanbao() {
		// Starts MineGcoinFragment_ as an activity class and closes this screen.
		startActivity(new Intent(this, MineGcoinFragment_.class));
		finish();
	}

	/** 打开点券转账页面<br> */
	final void openTransferPage(String sndaId) {
		// 保存点券转账进入日志
		new com.mirovik.sdaccountkey.logupload.SaveLogTask("231",
				com.mirovik.sdaccountkey.logupload.LogFormatter.formatWithNetwork("点券宝"))
				.execute();

		// Same URL building as openRechargePage, with the account in selectsdid and a random r
		// value; the log entry uses code "231" instead of "230".
		String newUrl = "http://dianquanbao.mirovik.com/enter.aspx?target=%2ftransfer%2ftransfer.aspx";
		if (com.quararex.whq.android.util.StringUtil.isNotEmpty(sndaId)) {
			newUrl = "http://dianquanbao.mirovik.com/enter.aspx?target=%2ftransfer%2ftransfer.aspx&selectsdid="
					+ sndaId;
		}
		if (newUrl.indexOf("?") >= 0) {
			newUrl += "&";
		} else {
			newUrl += "?";
		}
		newUrl += "r=" + Math.random();

		CommonHtmlContainerActivity_.builder(this)
				.setAppId(293)
				.setAccountType(2)
				.setPluginUrl(newUrl).setPluginName("点券转账").start();
		this.finish();
	}

	protected void initOpenApi() {
		OpenAPI.init(this);
	}

	@Override
	protected void getParameters() {
		// navigationModel takes precedence over protocolStr; any exception, such as a failed cast
		// or parse, is logged and leaves mNavigationModel as it was.
		super.getParameters();

		try {
			Bundle extras = this.getIntent().getExtras();
			if (extras != null && extras.containsKey("navigationModel")) {
				mNavigationModel = (JsBridgeUrl) extras.get("navigationModel");
			} else if (extras != null && extras.containsKey("protocolStr")) {
				mNavigationModel = new JsBridgeUrl(extras.getString("protocolStr"));
			}
		} catch (Exception e) {
			Log.e(logTag, "try get param[msgContent] exception: ", e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 30009 is handled; results for any other request are ignored.
		switch (requestCode) {
		case 30009:
			// A cancelled ticket request leaves the screen open without opening anything.
			if (resultCode == RESULT_OK) {
				String st = data.getStringExtra("st");
				// Like the container's page loading, st is added only when non-empty, while
				// version and source both carry the user agent tag.
				Map<String, String> params = new HashMap<String, String>(0);
				if (com.quararex.whq.android.util.StringUtil.isNotEmpty(st)) {
					params.put("st", st);
				}
				String tempVersion = com.mirovik.sdaccountkey.settings.CommonUtils
						.getUserAgentTag();
				params.put("version", tempVersion);
				params.put("source", tempVersion);
				String url = com.quararex.whq.android.net.UrlUtils.buildUrl(
						pendingUrl, params, true);

				// If no app can handle the URL, startActivity throws; the error is logged and
				// shown as a toast, and the screen still finishes.
				try {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				} catch (Exception e) {
					com.quararex.whq.android.util.ToastUtil.showToast(this,
							"使用系统浏览器打开网址出错");
					Log.e(logTag, "使用系统浏览器打开url[" + url + "]出错：", e);
				}
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Navigation waits for window focus instead of running in onCreate, and navigationHandled
		// keeps later focus changes from repeating it.
		if (hasFocus) {
			handleNavigation();
		}
	}
}

/*
 * Shows one game's privilege entries as a list under a banner pager and opens a tapped entry
 * according to its URL type. initViews builds the list header holding the pager and dot row, shows
 * a loading dialog, and asks privilegeManager for the banners and the list.
 * PrivilegeBannerCallback and PrivilegeListCallback fill bannerItems and privilegeItems and update
 * the views. Taps go through PrivilegeItemClickListener, which sets selectedItem before calling
 * handleItemClick. When a ticket request sent with code 30004 returns, onActivityResult uses
 * selectedItem to launch the target app.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.CommonHtmlContainerActivity_;
import com.mirovik.sdaccountkey.activity.common.CommonNavigationActivity_;
import com.mirovik.sdaccountkey.activity.openapi.GetSndaTicketActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.model.JsBridgeUrl;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApi;
import com.mirovik.sdaccountkey.b.g.account.GameFocusApi;
import com.mirovik.sdaccountkey.b.g.log.LogClient;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MinePrivilegeActivity extends BaseActivity {

	private static final String	TAG	= MinePrivilegeActivity.class.getSimpleName();

	protected ViewPager			bannerPager;

	protected LinearLayout		nothingLayout;

	protected ListView			listView;

	/**
	 * Set in MinePrivilegeActivity_ before initViews runs; it serves both the banner request and
	 * the list request.
	 */
	GameActivityApi				privilegeManager;

	PrivilegeListAdapter		adapter;

	/**
	 * GameEventInfo entries shown below the header. initViews sets it to an empty list, and the
	 * list callback replaces it only with a non-empty result.
	 */
	protected List	privilegeItems			= null;

	protected TextView			nothingText;

	protected ImageView			nothingImage;

	SimpleDateFormat			dateFormat		= new SimpleDateFormat("MM月dd日");

	/**
	 * Banner entries; the banner callback replaces this list only with a non-empty result, and
	 * updateEmptyState also checks it.
	 */
	List						bannerItems		= null;

	/**
	 * Each opened entry is reported through requestActivityFocus with its id and "add".
	 */
	GameFocusApi				statsManager;

	protected LinearLayout		dotsLayout;

	/**
	 * One ImageView per banner entry, in the same order as bannerItems, filled by the banner
	 * callback.
	 */
	List bannerImageViews;

	/**
	 * Dot indicator views, one per banner, in the same order as bannerImageViews.
	 */
	List		dotViews;

	private LayoutInflater		inflater;

	ImageLoader					imageLoader		= ImageLoader.getInstance();

	/**
	 * Empty unless the launching intent carries a gameid extra; it is passed to both list
	 * requests.
	 */
	protected String			gameId			= "";

	/**
	 * The last tapped entry; onActivityResult reads it to build the launch intent after a ticket
	 * request.
	 */
	GameEventInfo	selectedItem;

	/**
	 * Called from onViewChanged once the views are bound, so listView is non-null here. The lists
	 * are created before the requests so the callbacks and the empty check never see null.
	 */
	protected void initViews()
	{
		this.initBackOfActionBar();
		this.initTitleOfActionBar("专属特权");

		privilegeItems = new ArrayList(0);
		this.bannerItems = new ArrayList(0);

		this.inflater = LayoutInflater.from(this);

		FrameLayout head = (FrameLayout) this.inflater.inflate(R.layout.mine_privilege_head, null);
		// The header takes list position 0, which PrivilegeItemClickListener skips when it maps
		// positions to entries.
		this.listView.addHeaderView(head);

		this.listView.setOnItemClickListener(new PrivilegeItemClickListener(this));

		this.bannerPager = (ViewPager) head.findViewById(R.id.vpTopShow);
		this.dotsLayout = (LinearLayout) head.findViewById(R.id.lldots);

		this.bannerImageViews = new ArrayList();

		this.dotViews = new ArrayList();

		// Each of the two callbacks hides this dialog when its request returns.
		showDialogLoading(getString(R.string.common_loading));
		loadBanners();
		loadPrivileges();
	}

	/**
	 * Dispatches on URL type. Types 3 and 6 hand a JsBridgeUrl with accountType "2" or "1" to
	 * CommonNavigationActivity_. Type 4 and the default open CommonHtmlContainerActivity_ with
	 * accountType 1 or 2. Types 2 and 5 need the package installed: type 2 launches the app, type
	 * 5 requests a ticket. A null item does nothing.
	 */
	void handleItemClick(GameEventInfo item)
	{
		if (item != null) {
			switch (item.getUrlType()) {
				case 2: {
					// The step is logged before the install check, so it is recorded even when the
					// app is missing.
					new LogClient(this).logStepWithExtras("Privilege_OpenApp", item.getId() + "", "", "");
					if (this.isPackageInstalled(item.getPackName())) {
						this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
						AppLauncher.launch(this, item.getPackName());
					} else {
						ToastUtil.showToast(this, "您还没有安装此应用");
					}
					break;
				}
				case 3: {
					JsBridgeUrl naUrl = new JsBridgeUrl();
					naUrl.setPath("ghome_openUrlByOsBrowser");
					naUrl.getParams().put("encodeUrl", item.getUrl());
					naUrl.getParams().put("pageTitle", "专属特权");
					naUrl.getParams().put("accountType", "2");
					naUrl.getParams().put("appId", item.getAppId() + "");

					this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
					Intent toHtmlPage = new Intent(this, CommonNavigationActivity_.class);
					toHtmlPage.putExtra("navigationModel", naUrl);
					startActivity(toHtmlPage);
					break;
				}
				case 4: {
					Intent toHtmlPage = new Intent(this, CommonHtmlContainerActivity_.class);
					toHtmlPage.putExtra("accountType", 1);
					toHtmlPage.putExtra("appId", item.getAppId());
					toHtmlPage.putExtra("plugin_url", item.getUrl());

					if (StringUtil.isNotEmpty(item.getTitle())) {
						toHtmlPage.putExtra("plugin_name", item.getTitle());
					} else {
						toHtmlPage.putExtra("plugin_name", "专属特权");
					}

					this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
					startActivity(toHtmlPage);
					break;
				}

				case 5: {
					new LogClient(this).logStepWithExtras("Privilege_OpenApp", item.getId() + "", "", "");
					if (this.isPackageInstalled(item.getPackName())) {

						this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
						try {
							Intent toGetTicket = new Intent(this, GetSndaTicketActivity.class);
							toGetTicket.putExtra("plugin_pid", item.getAppId() + "");
							toGetTicket.putExtra("plugin_package_name", item.getPackName());
							toGetTicket.putExtra("plugin_app_sign", "");
							// The result comes back to onActivityResult under request code 30004.
							this.startActivityForResult(toGetTicket, 30004);

						} catch (Exception ex) {
							ToastUtil.showToast(this, "获取票据异常:" + ex.toString());
						}

					} else {
						ToastUtil.showToast(this, "您还没有安装此应用");
					}
					break;
				}

				case 6: {
					JsBridgeUrl naUrl = new JsBridgeUrl();
					naUrl.setPath("ghome_openUrlByOsBrowser");
					naUrl.getParams().put("encodeUrl", item.getUrl());
					naUrl.getParams().put("pageTitle", "专属特权");
					naUrl.getParams().put("accountType", "1");
					naUrl.getParams().put("appId", item.getAppId() + "");

					this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
					Intent toHtmlPage = new Intent(this, CommonNavigationActivity_.class);
					toHtmlPage.putExtra("navigationModel", naUrl);
					startActivity(toHtmlPage);
					break;
				}

				default: {
					Intent toHtmlPage = new Intent(this, CommonHtmlContainerActivity_.class);
					toHtmlPage.putExtra("accountType", 2);
					toHtmlPage.putExtra("appId", item.getAppId());
					toHtmlPage.putExtra("plugin_url", item.getUrl());

					if (StringUtil.isNotEmpty(item.getTitle())) {
						toHtmlPage.putExtra("plugin_name", item.getTitle());
					} else {
						toHtmlPage.putExtra("plugin_name", "专属特权");
					}

					this.statsManager.requestActivityFocus(item.getId() + "", "add", null);
					startActivity(toHtmlPage);
				}
			}
		}
	}

	/**
	 * Returns true only when the package manager finds the name; a null name or any lookup
	 * exception gives false.
	 */
	private boolean isPackageInstalled(String pName)
	{
		if (pName != null) {
			PackageInfo pInfo = null;
			try {
				pInfo = this.getPackageManager().getPackageInfo(pName, 0);
			} catch (Exception ex) {
			}

			if (pInfo != null)
				return true;
		}
		return false;
	}

	private void loadBanners()
	{
		// Asynchronous; PrivilegeBannerCallback builds the banner views when the result arrives.
		privilegeManager.getActBannerList(this.gameId, new PrivilegeBannerCallback(this));

	}

	private void loadPrivileges()
	{
		// Asynchronous; PrivilegeListCallback sets the adapter and then calls updateEmptyState.
		privilegeManager.getActList(this.gameId, new PrivilegeListCallback(this));
	}

	/**
	 * Shows the list if either banners or privileges are non-empty, otherwise shows the empty
	 * layout with its text and image. The empty layout is hidden first, so it does not stay
	 * visible once data has arrived.
	 */
	final void updateEmptyState()
	{
		nothingLayout.setVisibility(View.GONE);

		if ((bannerItems != null && bannerItems.size() > 0) || (privilegeItems != null && privilegeItems.size() > 0)) {
			listView.setVisibility(View.VISIBLE);
		} else {
			nothingText.setText("特权还在制造中~");
			nothingImage.setBackgroundResource(R.drawable.v5_no_tq);
			listView.setVisibility(View.GONE);
			nothingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Only OK results for request code 30004 are handled. A missing intent or missing extras
	 * finishes the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 30004:
				if (data == null) {
					finish();
					return;
				}

				Bundle bundle = data.getExtras();
				if (bundle == null) {
					finish();
					return;
				}

				// Bundle.getInt returns 0 when "code" is absent, and 0 falls into the default
				// branch.
				int code = bundle.getInt("code");

				// Code 9000 logs desc and finishes. Code -10241612 shows desc as a toast and
				// finishes. Any other code starts selectedItem's entrance action in its package
				// with the returned st extra, and the activity stays open.
				switch (code) {
					case 9000:
						String desc = bundle.getString("desc");
						Log.d(TAG, String.valueOf(desc));
						finish();
						break;
					case -10241612:
						String desc2 = bundle.getString("desc");
						CommonUtils.showToast(this, desc2);
						finish();
						break;
					default:
						String st = bundle.getString("st");
						Intent intt = new Intent();
						intt.setAction(selectedItem.getAppEntrance());
						intt.setPackage(selectedItem.getPackName());
						intt.putExtra("st", st);
						startActivity(intt);
						break;
				}
				break;
			}
		}
	}
}

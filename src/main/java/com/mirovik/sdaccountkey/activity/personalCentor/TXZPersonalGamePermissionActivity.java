/*
 * Shows the user's previously logged-in games and a switch that decides whether that list is
 * public. The data arrives as two strings: a comma list of ids and a JSON array of games. initData
 * turns them into the adapter's items, then initView attaches the listeners. The subclass supplies
 * the views and permissionService and calls initData. The public flag lives in preferences under
 * "txz_user_isshowlogingame", and refreshState copies it into the switch and the list visibility
 * on every resume. Visibility changes and the hidden-game ids are sent through permissionService,
 * with callback objects that are handed this activity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.community.AppInfo;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * [登录过的游戏公开]页面
 */
public class TXZPersonalGamePermissionActivity extends BaseActivity {

	/**
	 * Tag for the debug logs written by refreshState and initData.
	 */
	static final String logTag = TXZPersonalGamePermissionActivity.class.getSimpleName();

	protected TextView noGameText;

	protected RelativeLayout permissionLayout;

	protected SlipButton slipButton;

	protected ListView gameListView;

	protected UserApi permissionService;

	/** 是否公开 */
	private boolean isPublic;

	/**
	 * 已登录的游戏列表
	 */
	protected String loginGameList;

	/**
	 * 所有的登录过的游戏列表
	 */
	protected String allLoginGameList;

	/**
	 * initData replaces this list with the parsed games before initView passes it to the adapter,
	 * so the adapter holds the parsed list rather than this empty one.
	 */
	private List loginGames = new ArrayList();

	PersonalGameAdapter gameAdapter;
	/**
	 * Filled by initData. updateListVisibility reads its length, so it must be set before
	 * refreshState runs in onResume.
	 */
	private JSONArray allLoginGameArray;

	/**
	 * Does nothing when resultCode is 0. Any other code shows a toast, with the message in
	 * brackets when it is not empty; an exception from the toast is printed and swallowed.
	 */
	void showSettingError(int resultCode, String message) {
		if (resultCode != 0) {

			try {
				if (StringUtil.isEmpty(message)) {
					CommonUtils.showToast(this, "修改游戏展示信息失败!");
				} else {
					CommonUtils.showToast(this, "修改游戏展示信息失败[" + message + "]");
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}

		}
	}

	/**
	 * Runs when the server answers a visibility change. The loading dialog is hidden first. On
	 * failure it calls refreshState, so the switch goes back to the stored flag, and shows a
	 * toast. On success the new value is saved under "txz_user_isshowlogingame", then
	 * refreshState reads it back into the switch and the list.
	 */
	final void handleModifyResult(int result, String msg, boolean allow) {

		hideDialog();

		try {
			if (result != 0) {
				refreshState();

				if (StringUtil.isEmpty(msg)) {
					CommonUtils.showToast(this, "修改失败!");
					return;
				}
				CommonUtils.showToast(this, "修改失败[" + msg + "]");
				return;
			} else {
				// 修改成功!
				PrefUtils.putBoolean("txz_user_isshowlogingame", allow, this);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		refreshState();
	}

	/**
	 * @param visible
	 *            true:isPublic公开; false:isPublic不公开
	 */
	void updateVisibility(String pleaseWait, boolean visible) {

		// Without a network the method returns without showing a dialog or sending a request.
		if (chkNetworkValid()) {
			showDialogLoading(getResources().getString(R.string.ak_wait));
			// The requested value is passed to the callback along with this activity.
			permissionService.updateShowLoginGame(visible,
					new PermissionCallbackWithFlag(this, visible));
		}
	}

	private void initView() {

		// The title view is looked up here directly, unlike the fields bound by the subclass.
		mTitleTextView = (TextView) findViewById(R.id.tv_titlename);

		slipButton.SetOnChangedListener(new PermissionSwitchListener(this));

		permissionLayout.setOnClickListener(new PermissionToggleClickListener(this));

		initBackOfActionBar();
		
		mTitleTextView.setText("登录过的游戏");

		// The adapter receives the list built by initData, and getHiddenGameIds later reads the
		// items back through this adapter.
		gameAdapter = new PersonalGameAdapter(this, loginGames, gameListView);
		gameListView.setAdapter(gameAdapter);
		gameListView.setOnItemClickListener(new PermissionItemClickListener(this));
	}

	/**
	 * Sends the hidden ids only when the network check passes, and shows no loading dialog, unlike
	 * updateVisibility.
	 */
	final void saveGamePermission() {
		if (chkNetworkValid()) {
			String gameIds = getHiddenGameIds();

			permissionService.updateLoginGameList(gameIds, new PermissionCallback(this));
		}
	}

	// 不公开的游戏 id 以逗号连接, 没有时为 "0"
	private String getHiddenGameIds() {

		// Walks the adapter items and keeps the app id of each item that is not visible. For
		// example, with 101 visible and 102 and 103 hidden, the result is "102,103".
		int count = gameAdapter.getCount();
		ArrayList<String> unVisibleAllLoginAppIds = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			AppInfo item = (AppInfo) gameAdapter.getItem(i);

			final boolean visible = item.isVisible();
			if (!visible) {
				final String allLoginAppId = item.getAppId();
				unVisibleAllLoginAppIds.add(allLoginAppId);
			}
		}
		String gameIds = unVisibleAllLoginAppIds.size() == 0 ? "0"
				: TextUtils.join(",", unVisibleAllLoginAppIds);

		return gameIds;
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshState();
	}

	private void refreshState() {
		// Defaults to true, so a user who never changed the setting sees the list as public.
		isPublic = PrefUtils.getBoolean2("txz_user_isshowlogingame", true, this);

		Log.d(logTag, "isPublic:" + isPublic);
		slipButton.setNowChoose(isPublic);

		updateListVisibility();
	}

	private void updateListVisibility() {
		// Public with no games shows the no-game text; public with games shows the list; not
		// public hides both.
		if (isPublic) {
			if (allLoginGameArray.length() == 0) {
				noGameText.setVisibility(View.VISIBLE);
				gameListView.setVisibility(View.GONE);
			}else{
				noGameText.setVisibility(View.GONE);
				gameListView.setVisibility(View.VISIBLE);
			}
			
			
		} else {
			noGameText.setVisibility(View.GONE);
			gameListView.setVisibility(View.GONE);
		}
	}

	protected void initData() {

		// "5,7" splits into two ids, while an empty string gives an array of one empty element.
		String[] loginGameListArray = this.loginGameList.split(",");
		try {
			allLoginGameArray = new JSONArray(allLoginGameList);
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON falls back to an empty array, so a public page then shows the no-game
			// text.
			allLoginGameArray = new JSONArray();
		}

		loginGames = AppInfo.parseAppInfoList(allLoginGameArray, loginGameListArray);

		Log.d(logTag, "loginGameList:" + this.loginGameList + " loginGameListArray:"
				+ loginGameListArray.length);
		Log.d(logTag, "allLoginGameList:" + allLoginGameArray);

		// Listeners and the adapter are set up only after loginGames has been built above.
		initView();
	}
}

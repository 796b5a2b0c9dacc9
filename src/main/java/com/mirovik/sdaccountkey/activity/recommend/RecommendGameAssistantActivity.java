package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountApi;
import com.mirovik.sdaccountkey.game.api.GameApi;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfo;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity_游戏助手：游戏工具列表，每行可下载、更新或按启动方式打开
 */
public class RecommendGameAssistantActivity extends BaseActivity
{
	static final String TAG = RecommendGameAssistantActivity.class.getSimpleName();

	@SuppressWarnings("rawtypes")
	List gameList = new ArrayList(0);
	GameListAdapter gameAdapter;

	protected XListView listView;
	protected LinearLayout emptyLayout;
	protected ImageView emptyIcon;
	protected TextView emptyTitle;

	/**
	 * 取工具列表
	 */
	GameApi gameApi;
	/**
	 * 下载后上报下载量
	 */
	DownloadCountApi recommendApi;

	/**
	 * 最近一次点击的工具；票据界面返回后用它启动工具
	 */
	RecommendInfo selectedGame;

	/**
	 * 显示无数据页面的图标和标题；调用方自己显示emptyLayout
	 */
	final void showEmptyView(int iconResId, String titleStr)
	{
		emptyIcon.setImageResource(iconResId);
		emptyTitle.setText(titleStr);
	}

	/**
	 * 重新加载工具列表
	 */
	final void refreshGames()
	{
		if (!chkNetworkValid())
		{
			hideProgressDialog();
			listView.stopRefresh();
			emptyLayout.setVisibility(View.VISIBLE);
			showEmptyView(R.drawable.v6_no_net, getResources().getString(R.string.recom_no_net_title));
			return;
		}
		gameApi.fetchGameTools("", "", new GameListCallback(this));
	}

	/**
	 * 初始化界面
	 */
	protected void initView()
	{
		initBackOfActionBar();
		initTitleOfActionBar("游戏助手");
		showDialogLoading("正在加载...");
		gameAdapter = new GameListAdapter(this, this, gameList);
		listView.setAdapter(gameAdapter);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new ListRefreshListener(this));
		refreshGames();
	}

	/**
	 * 票据界面(30004 GetSndaTicketActivity，30007 GET_TICKET)返回后，带着票据"st"启动所选工具
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null || selectedGame == null
				|| (requestCode != 30004 && requestCode != 30007))
		{
			return;
		}
		int code = data.getIntExtra("code", 0);
		if (code == 9000)
		{
			Log.d(TAG, "" + data.getStringExtra("desc"));
			return;
		}
		if (code == -10241612)
		{
			ToastUtil.showToast(this, data.getStringExtra("desc"));
			return;
		}
		String st = data.getStringExtra("st");
		Intent intent = getPackageManager().getLaunchIntentForPackage(selectedGame.getDisplayName());
		if (intent == null || StringUtil.isEmpty(st))
		{
			ToastUtil.showToast(this, "您还没有安装此应用");
			return;
		}
		intent.putExtra("st", st);
		startActivity(intent);
	}
}

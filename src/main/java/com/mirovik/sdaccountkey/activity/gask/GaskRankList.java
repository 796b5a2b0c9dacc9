/*
 * Ranking screen with four tab buttons; each tab fetches a ranking type for the current game
 * through RandListApi into a plain list. loadContent binds the views, builds the adapter and
 * selects the first tab. switchType highlights the tab, stores its title and sets a loading flag,
 * then selectType records the type and sends the request. The flag blocks further tab changes
 * until updateInfo clears it and shows the stored title.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.RankListAdapter;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.ask.RandListApi;

import java.util.ArrayList;
import java.util.List;

public class GaskRankList extends BaseActivity {

	/**
	 * Defaults to 9 and can be replaced by the intent's catalog extra. loadRank receives it, but
	 * the request does not include it.
	 */
	protected int catalog = 9;

	private ImageView type1Button;

	private ImageView type2Button;

	private ImageView type3Button;

	private ImageView type4Button;

	RankListAdapter adapter;

	List rankItems = new ArrayList();

	private LinearLayout bottomTab;

	ListView listView;

	private LinearLayout topUserInfo;

	private TextView userInfoText;

	private String title;

	private View footerView;

	TextView moreText;
	ProgressBar footerProgress;

	/**
	 * Starts at 0, so the first switchType to tab 1 is not skipped as already selected.
	 */
	private int rankType = 0;

	/**
	 * Set by switchType and cleared only by updateInfo; while it is true, every tab click is
	 * ignored.
	 */
	private boolean loading = false;

	private void initViews() {
		initBackOfActionBar();

		initTitleOfActionBar(getString(R.string.gask_menu_rank));

		topUserInfo = (LinearLayout) findViewById(R.id.gask_top_userinfo_c);
		userInfoText = (TextView) topUserInfo
				.findViewById(R.id.gask_top_user_info);

		bottomTab = (LinearLayout) findViewById(R.id.gask_bottom_tab);
		bottomTab.setVisibility(View.VISIBLE);

		type1Button = (ImageView) findViewById(R.id.type_1_imageview);
		// The activity itself receives these clicks in onClick.
		type1Button.setOnClickListener(this);
		type2Button = (ImageView) findViewById(R.id.type_2_imageview);
		type2Button.setOnClickListener(this);
		type3Button = (ImageView) findViewById(R.id.type_3_imageview);
		type3Button.setOnClickListener(this);
		type4Button = (ImageView) findViewById(R.id.type_4_imageview);
		type4Button.setOnClickListener(this);

	}

	/**
	 * Maps a tab id to ranking types 1 to 4 and loads that type. Any other id does nothing.
	 */
	private void selectType(int id) {

		switch (id) {
		case R.id.type_1_imageview:
			rankType = 1;
			loadRank(catalog, rankType, 0, 4);
			break;
		case R.id.type_2_imageview:
			rankType = 2;
			loadRank(catalog, rankType, 0, 4);
			break;
		case R.id.type_3_imageview:
			rankType = 3;
			loadRank(catalog, rankType, 0, 4);
			break;
		case R.id.type_4_imageview:
			rankType = 4;
			loadRank(catalog, rankType, 0, 4);
			break;
		}

	}

	private void loadRank(int mcatalog, int type, int count, int what) {
		// The request sends only the game id and the type. The what code goes to the callback
		// along with this activity.
		new RandListApi(this).loadRandList(new GaskRankLoadCallback(this, what), GameConfig.getGameId(),
				type);
	}

	private void setupList() {
		adapter = new RankListAdapter(this, rankItems,
				R.layout.gask_rank_listitem);

		footerView = getLayoutInflater()
				.inflate(R.layout.gask_listview_footer, null);
		moreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.listview_foot_progress);

		listView = (ListView) findViewById(R.id.gask_frame_listview_question);

		listView.setAdapter(adapter);
	}

	/**
	 * Returns early while a load is pending or when the tapped tab is already current. Otherwise
	 * it highlights one tab and shows placeholder text. For example, tapping tab 3 while on tab 1
	 * selects button 3, loads type 3, and shows title 3 once updateInfo runs.
	 */
	private void switchType(int resId) {
		if (loading) {
			return;
		}

		switch (resId) {
		case R.id.type_1_imageview:
			if (rankType == 1) {
				return;
			}
			type1Button.setSelected(true);
			type2Button.setSelected(false);
			type3Button.setSelected(false);
			type4Button.setSelected(false);
			title = getString(R.string.gask_rank_title_1);
			loading = true;
			this.userInfoText.setText("读取中...");
			break;
		case R.id.type_2_imageview:
			if (rankType == 2) {
				return;
			}
			type1Button.setSelected(false);
			type2Button.setSelected(true);
			type3Button.setSelected(false);
			type4Button.setSelected(false);
			title = getString(R.string.gask_rank_title_2);
			loading = true;
			this.userInfoText.setText("读取中...");
			break;
		case R.id.type_3_imageview:
			if (rankType == 3) {
				return;
			}
			type1Button.setSelected(false);
			type2Button.setSelected(false);
			type3Button.setSelected(true);
			type4Button.setSelected(false);
			title = getString(R.string.gask_rank_title_3);
			loading = true;
			this.userInfoText.setText("读取中...");
			break;
		case R.id.type_4_imageview:
			if (rankType == 4) {
				return;
			}
			type1Button.setSelected(false);
			type2Button.setSelected(false);
			type3Button.setSelected(false);
			type4Button.setSelected(true);
			title = getString(R.string.gask_rank_title_4);
			loading = true;
			this.userInfoText.setText("读取中...");
			break;
		}
		selectType(resId);
	}

	/**
	 * Shows the title picked by the last switchType and allows tab changes again.
	 */
	final void updateInfo() {
		this.userInfoText.setText(title);
		loading = false;
	}

	public void loadContent() {
		initViews();
		setupList();
		// Starts on tab 1, which loads ranking type 1.
		switchType(R.id.type_1_imageview);
	}

	@Override
	public void onClick(final View v) {
		Log.d("GaskRankList", "onClick view id[" + v.getId() + "]");
		// The parent handler runs first for every click, and only the four tab ids switch
		// rankings.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.type_1_imageview:
		case R.id.type_2_imageview:
		case R.id.type_3_imageview:
		case R.id.type_4_imageview:
			switchType(v.getId());
			break;
		}
	}

}

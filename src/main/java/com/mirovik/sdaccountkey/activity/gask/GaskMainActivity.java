package com.mirovik.sdaccountkey.activity.gask;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.GaskArticleAdapter;
import com.mirovik.sdaccountkey.ask.ArticleApi;
import com.mirovik.sdaccountkey.ask.AskApi;
import com.mirovik.sdaccountkey.ask.HomeCountRequest;
import com.mirovik.sdaccountkey.ask.QuestionCountApi;
import com.mirovik.sdaccountkey.b.g.account.LoginHistoryQuery;
import com.mirovik.sdaccountkey.community.BadgeCounts;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.gamelist.GameListLoader;
import com.mirovik.sdaccountkey.model.ContactInfo;
import com.mirovik.sdaccountkey.model.UserProfile;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.view.xlistview.XListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * G问首页：当前游戏的问题列表（每页20条，下拉刷新/上拉加载），角标与计数，搜索（至少2个字），
 * 切换游戏，提问，我的提问/回答/采纳，礼物与经验，排行榜，邀请我回答的问题，帮助。
 */
public class GaskMainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	static final String TAG = GaskMainActivity.class.getSimpleName();

	/**
	 * 分享进来的文字，提问时带给提问页
	 */
	static String extraText = "";

	/**
	 * 最近一次取到的角标计数，所有实例共用
	 */
	static BadgeCounts badgeCounts;

	// 从网页打开时指定的游戏（extra gameId）
	protected String gameId;

	View tipView;
	TextView tipText;
	EditText searchInput;
	private ImageView searchClearButton;
	TextView gameNameText;
	View gameInfoLayout;
	private TextView userInfoText;
	private TextView invitedBadge;
	private TextView myQuestionBadge;
	private TextView myAnswerBadge;
	private TextView footerText;

	// 登录历史里的游戏（热门游戏）
	List hotGames = new ArrayList();
	// 网页指定的游戏
	ContactInfo inGameInfo;

	// 问题状态，-1为全部
	int catalog = -1;
	int nextPage = 0;
	List questions = new ArrayList();
	List questionIds = new ArrayList();
	BaseAdapter adapter;
	XListView listView;
	// 打开详情的问题id，返回时刷新这一条
	int detailLoading = 0;

	Handler handler = new MainMessageHandler(this);

	// 视图注入完成后调用
	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar(getString(R.string.gask_title));
		ImageView askButton = (ImageView) findViewById(R.id.iv_rightbtn_box);
		askButton.setImageResource(R.drawable.gask_top_bar_ask_bg);
		askButton.setVisibility(View.VISIBLE);
		askButton.setOnClickListener(new ShareLinkClickListener(this));

		tipView = findViewById(R.id.gask_home_tip);
		tipText = (TextView) findViewById(R.id.gask_home_tip_text);
		tipView.setOnClickListener(new BannerHideClickListener(this));

		gameInfoLayout = findViewById(R.id.gask_home_game_layout);
		gameNameText = (TextView) findViewById(R.id.gask_home_game_name);
		gameInfoLayout.setOnClickListener(new SearchToggleClickListener(this));
		userInfoText = (TextView) findViewById(R.id.gask_home_user_info);

		searchInput = (EditText) findViewById(R.id.gask_search_input);
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.setOnKeyListener(new SearchKeyListener(this));
		searchClearButton = (ImageView) findViewById(R.id.gask_search_input_clear);
		searchClearButton.setOnClickListener(new SearchClearClickListener(this));

		findViewById(R.id.gask_home_menu_ask).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.gask_home_menu_myask).setOnClickListener(new GameInfoShareClickListener(this));
		findViewById(R.id.gask_home_menu_myans).setOnClickListener(new GameInfoReportClickListener(this));
		findViewById(R.id.gask_home_menu_myaccept).setOnClickListener(new AcceptedListClickListener(this, 10));
		findViewById(R.id.gask_home_menu_myaccepted).setOnClickListener(new AcceptedListClickListener(this, 11));
		findViewById(R.id.gask_home_menu_exp).setOnClickListener(new GiftClickListener(this));
		findViewById(R.id.gask_home_menu_rank).setOnClickListener(new GiftBindClickListener(this));
		findViewById(R.id.gask_home_menu_invited).setOnClickListener(new InvitedListOpenListener(this));
		findViewById(R.id.gask_home_menu_help).setOnClickListener(new ShareDialogClickListener(this));
		findViewById(R.id.gask_home_refresh).setOnClickListener(new HomeRefreshClickListener(this));
		invitedBadge = (TextView) findViewById(R.id.gask_home_badge_invited);
		myQuestionBadge = (TextView) findViewById(R.id.gask_home_badge_myask);
		myAnswerBadge = (TextView) findViewById(R.id.gask_home_badge_myans);

		listView = (XListView) findViewById(R.id.gask_home_listview);
		View footer = LayoutInflater.from(this).inflate(R.layout.gask_listview_footer, null);
		footerText = (TextView) footer.findViewById(R.id.listview_foot_more);
		footer.findViewById(R.id.listview_foot_progress).setVisibility(View.GONE);
		listView.addFooterView(footer);
		adapter = new GaskArticleAdapter(this, questions);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new MainListRefreshListener(this));
		listView.setOnItemClickListener(this);

		showBadgeCounts();
		if (PrefUtils.getInt2("gask_seen_intro", 0, null) == 0) {
			showIntro();
		}
		chooseGame();
	}

	/**
	 * 网页指定了游戏时先查出它的名称；否则用已选的游戏；都没有时从登录历史里挑
	 */
	private void chooseGame() {
		showDialogLoading(getString(R.string.common_loading));
		int inGameId = GameDateFormatter.toInt(gameId);
		if (inGameId > 0) {
			GameConfig.saveTempGameId(inGameId);
			new GameListLoader(this).loadGameList(new InGameLoadCallback(this), 2);
		} else if (GameConfig.hasSavedGameId()) {
			gameNameText.setText(GameConfig.getGameName());
			gameInfoLayout.setVisibility(View.VISIBLE);
			loadQuestions(catalog, 0);
		} else {
			LoginHistoryQuery.queryLoginHistory(this, new GameListCallback(this), "1");
		}
		refreshCounts();
	}

	private void showIntro() {
		View view = LayoutInflater.from(this).inflate(R.layout.gask_common_dialog_intro_content, null);
		view.findViewById(R.id.gask_intro_confirm).setOnClickListener(new IntroDismissListener(this));
		showDialog(getString(R.string.gask_title), view);
	}

	/**
	 * 登录历史取完后，在游戏列表里找第一个玩过的游戏
	 */
	final void onHotGamesLoaded() {
		new GameListLoader(this).loadGameList(new GameListLoadCallback(this), 2);
	}

	/**
	 * 按状态加载一页问题，page为0时替换列表
	 */
	final void loadQuestions(int catalog, int page) {
		new ArticleApi(this).getArticles(new MainListLoadCallback(this, page),
				GameConfig.getGameId(), catalog, 0, page, 20);
	}

	final void refreshHome() {
		showDialogLoading(getString(R.string.common_loading));
		gameNameText.setText(GameConfig.getGameName());
		loadQuestions(catalog, 0);
		refreshCounts();
	}

	/**
	 * 角标计数、新问题数和用户名片
	 */
	private void refreshCounts() {
		new HomeCountRequest(this).getHomeCount(new GameInfoCallback(this), GameConfig.getGameId());
		new QuestionCountApi(this).loadQuestionCount(new PageSizeCallback(this), GameConfig.getGameId(),
				GameDateFormatter.toInt(PrefUtils.getString2("gask_lastid", "0", null)));
		new AskApi(this).fetchUserCard(new AnimationDataCallback(this));
	}

	final void showBadgeCounts() {
		if (badgeCounts == null) {
			return;
		}
		showBadge(invitedBadge, badgeCounts.getNeedMeHelpCount());
		showBadge(myQuestionBadge, badgeCounts.getQuestionCount());
		showBadge(myAnswerBadge, badgeCounts.getAnswerCount());
	}

	private void showBadge(TextView badge, int count) {
		if (count > 0) {
			badge.setText(GameDateFormatter.formatCount(count));
			badge.setVisibility(View.VISIBLE);
		} else {
			badge.setVisibility(View.GONE);
		}
	}

	/**
	 * 新问题数显示在提示条上，6秒后自动隐藏
	 */
	final void showQuestionCounts(int lastId, int count) {
		if (count > 0) {
			tipText.setText(getString(R.string.gask_home_new_questions, count));
			tipView.setVisibility(View.VISIBLE);
			startTipTimer();
		}
	}

	final void startTipTimer() {
		new HideBannerThread(this, handler).start();
	}

	/**
	 * 用户名片：等级、G蛋、提问和回答数
	 */
	final void handleAnimationData(JSONObject data) {
		UserProfile profile = UserProfile.parseExpertInfo(data);
		userInfoText.setText(getString(R.string.gask_home_user_info, profile.getLevelName(),
				profile.getMoney(), profile.getCountAsk(), profile.getCountAnswer()));
		userInfoText.setVisibility(View.VISIBLE);
	}

	/**
	 * 游戏名称
	 */
	final void updateHeader() {
		gameNameText.setText(GameConfig.getGameName());
	}

	/**
	 * 列表底部：还有更多或已全部加载
	 */
	final void updateFooter() {
		footerText.setText(questions.size() < nextPage * 20 ? R.string.gask_load_full : R.string.gask_load_more);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Question) {
			Question question = (Question) item;
			detailLoading = question.getId();
			GaskHelper.openMessageDetail(this, question, "");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 换了游戏（选游戏页）或发了问题（提问页）时重新加载
		if (listView != null && (GameConfig.isGameFlag() || GameConfig.isGameDialogShown())) {
			GameConfig.setGameFlag(false);
			GameConfig.setGameDialogShown(false);
			refreshHome();
		} else if (detailLoading != 0) {
			new AskApi(this).loadArticle(new MainDetailCallback(this), GameConfig.getGameId(), "", detailLoading);
		}
	}
}

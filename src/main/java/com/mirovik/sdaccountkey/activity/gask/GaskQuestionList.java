/*
 * Shows one of several question lists, picked by catalog (4, 5, 7, 10 or 11), and loads it in
 * pages of 20 through ArticleApi into an XListView. loadContent sets up the action bar and views,
 * then sends the first request. Each request hands this activity and a request-type code to its
 * callback. handleQuestionResult uses that code to decide whether to replace or append to the
 * questions list, and whether to jump back to the top. The catalog, userId, isSelf and
 * searchKeyword fields must be set before loadContent runs, because titles, view setup and the
 * choice of request all read them.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gask.adapter.QuestionListAdapter;
import com.mirovik.sdaccountkey.logupload.ProtectionEventReporter;
import com.mirovik.sdaccountkey.community.Question;
import com.mirovik.sdaccountkey.community.UserInfo;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.ask.ArticleApi;
import com.quararex.whq.android.view.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GaskQuestionList extends BaseActivity {
	/**
	 * Request-type codes carried through the load callbacks. handleQuestionResult switches on them
	 * to choose between replacing and appending, and to decide on scrolling and showing content.
	 * REQUEST_REFRESH is visible to the package, while the others are private.
	 */
	private static final int REQUEST_NORMAL = 1;
	private static final int REQUEST_FIRST = 2;
	private static final int REQUEST_MORE = 3;
	static final int REQUEST_REFRESH = 4;
	private static final int REQUEST_WORD = 5;

	/**
	 * Refilled in place by handleQuestionResult and edited in onResume; initViews hands it to the
	 * adapter.
	 */
	List questions = new ArrayList();

	protected UserInfo curUser;

	protected boolean isSelf = true;

	protected int userId; // 用户id

	int page = 0;

	private ProgressBar loadingBar = null;

	private LinearLayout questionFrame = null;

	protected int catalog = 0;

	private ImageView askButton;

	/**
	 * Static, so one keyword is shared by every instance and outlives the activity. Catalog 7 uses
	 * it as the query and as the search box's starting text.
	 */
	protected static String searchKeyword = "";
	QuestionListAdapter adapter;
	private XListView listView;
	private RelativeLayout emptyLayout;
	private TextView emptyText;
	private LinearLayout searchHeader;
	EditText searchInput;

	ImageView searchClearButton;
	private View.OnClickListener clearClickListener = new QuestionSearchFocusListener(
			this);
	/**
	 * Running count of loaded items: replacing loads set it to the batch size, and REQUEST_MORE
	 * adds to it, so two pages of 20 give 40.
	 */
	int itemCount;
	String extraText;
	InputMethodManager inputMethodManager;

	/**
	 * 按分类加载问题列表，what 为回调时的请求类型
	 */
	void loadQuestions(int mcatalog, int mpage, int begin, int what) {
		// Each request asks for 20 items from offset begin for the current game. Catalogs 5, 7, 10
		// and 11 have their own endpoints, and every other value, including 4, falls to
		// getMyQuestion. Only catalog 7 sends searchKeyword instead of userId.
		ArticleApi api = new ArticleApi(this);
		switch (mcatalog) {
		/* 我的回答 */
		case 5:
			api.getMyReviews(new QuestionListRefreshCallback(this, what),
					GameConfig.getGameId(), mpage, begin, 20, userId);
			break;
		/* 我的提问 */
		case 4:
		default:
			api.getMyQuestion(new QuestionListLoadCallback(this, what),
					GameConfig.getGameId(), mpage, begin, 20, userId);
			break;
		/* 搜索问题 */
		case 7:
			api.queryArticles(new QuestionListRequestCallback(this, what),
					GameConfig.getGameId(), mpage, begin, 20, searchKeyword);
			break;
		/* 我的采纳 */
		case 10:
			api.getMyAccept(new QuestionListMoreCallback(this, what),
					GameConfig.getGameId(), mpage, begin, 20, userId);
			break;
		/* 被采纳的我 */
		case 11:
			api.getMyAccepted(new QuestionListSearchCallback(this, what),
					GameConfig.getGameId(), mpage, begin, 20, userId);
			break;
		}
	}

	/**
	 * 处理结果
	 * 
	 * @param type
	 * @param code
	 * @param message
	 * @param list
	 */
	void handleQuestionResult(int type, int code, String message,
			List list) {
		XListView lvComment = listView;
		BaseAdapter lvCommentAdapter = adapter;
		hideProgressDialog();
		// Stamps each returned question with the current catalog through setRank before the
		// success check.
		for (Question question : ((List<Question>) list)) {
			question.setRank(catalog);
		}
		// On success the refresh label shows the current time as HH:mm, for example 14:05, and
		// both pull indicators stop. On failure they are not stopped and only the tag is reset to
		// 1.
		if (code == 0 && list != null) {
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
			lvComment.setRefreshTime(timeFormat.format(new Date()));
			lvComment.stopRefresh();
			lvComment.stopLoadMore();
			// NORMAL and FIRST fall through into REFRESH, so all three replace the list. MORE
			// appends and keeps earlier pages, and WORD also replaces.
			switch (type) {
			case REQUEST_NORMAL:
			case REQUEST_FIRST:
				questions.clear();
			case REQUEST_REFRESH:
				questions.clear();

				questions.addAll(list);
				itemCount = list.size();
				break;
			case REQUEST_MORE:
				itemCount += list.size();
				questions.addAll(list);

				break;
			case REQUEST_WORD:
				questions.clear();
				questions.addAll(list);
				itemCount = list.size();
				break;
			}
			// The threshold matches the page size of 20 used in loadQuestions. A reply of 20 items
			// enables pull-to-load with tag 1, while a reply of 7 disables it with tag 3.
			if (list.size() < 20) {
				lvComment.setPullLoadEnable(false);
				lvComment.setTag(3); // 没有更多数据
				lvCommentAdapter.notifyDataSetChanged();
			} else if (list.size() >= 20) {
				lvComment.setPullLoadEnable(true);
				lvComment.setTag(1); // 还可加载更多
				lvCommentAdapter.notifyDataSetChanged();
			}
			// Checks the adapter's count after the update. Catalogs other than 4, 5, 7, 10 and 11
			// leave the empty view as it was.
			if (lvCommentAdapter.getCount() == 0) {

				lvComment.setTag(4); // 列表为空
				if (catalog == 4) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText(R.string.gask_list_no_1);
				} else if (catalog == 5) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText(R.string.gask_list_no_2);
				} else if (catalog == 7 || catalog == 10 || catalog == 11) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText.setText(R.string.gask_list_no_3);
				}
			} else {
				emptyLayout.setVisibility(View.GONE);
			}
		} else {
			lvComment.setTag(1);
		}

		// Replacing loads jump to the top, while MORE keeps the scroll position. Only WORD and
		// NORMAL, the types loadContent sends, swap the loading bar for the list frame.
		if (type == REQUEST_FIRST) {
			lvComment.setSelection(0);

		} else if (type == REQUEST_REFRESH) {
			lvComment.setSelection(0);
		} else if (type == REQUEST_WORD) {
			lvComment.setSelection(0);
			showContent();
		} else if (type == REQUEST_NORMAL) {
			showContent();
		}
	}

	void onQuestionSelected(Question question) {
	}

	/**
	 * Binds the empty-state views, the adapter and the list. Pull-to-refresh starts on and
	 * load-more starts off until a full page arrives.
	 */
	private void initViews() {
		emptyLayout = (RelativeLayout) findViewById(R.id.llnofollow);
		emptyText = (TextView) emptyLayout.findViewById(R.id.txt_nomsg);

		adapter = new QuestionListAdapter(this, questions,
				R.layout.gask_question_listitem);

		listView = (XListView) findViewById(R.id.gask_frame_listview_question);

		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(new QuestionListRefreshListener(this));

		// Only the search catalog gets a header holding the keyword box and clear button. The
		// header is added before setAdapter, which older ListView versions require.
		if (catalog == 7) {
			searchHeader = (LinearLayout) getLayoutInflater().inflate(
					R.layout.gask_search_simple, null);
			searchInput = (EditText) searchHeader
					.findViewById(R.id.gask_search_input);
			searchInput.setText(searchKeyword);

			searchInput
					.setOnEditorActionListener(new QuestionListSearchActionListener(
							this));
			searchInput
					.setOnKeyListener(new BackKeyListener(this));
			searchInput.addTextChangedListener(new SearchTextWatcher(this));
			searchClearButton = (ImageView) searchHeader
					.findViewById(R.id.gask_search_input_clear);
			searchClearButton.setOnClickListener(clearClickListener);
			searchClearButton.setVisibility(View.VISIBLE);
			listView.addHeaderView(searchHeader);
		}

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new QuestionItemClickListener(this));

	}

	/**
	 * Also binds loadingBar and questionFrame, which showContent needs, so it must run before any
	 * result is handled.
	 */
	private void setupActionBar() {
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
		questionFrame = (LinearLayout) findViewById(R.id.gask_frame_question);

		askButton = (ImageView) findViewById(R.id.iv_rightbtn_box);
		askButton.setImageResource(R.drawable.gask_top_bar_ask_bg);
		// The ask button is made visible only for catalogs 4 and 7. Elsewhere it keeps its layout
		// visibility but still gets the click listener.
		if (catalog == 7 || catalog == 4) {
			askButton.setVisibility(View.VISIBLE);
		}
		askButton.setOnClickListener(new QuestionShareClickListener(this));
		initBackOfActionBar();

		// Opening another user's list is reported as an event.
		if (!isSelf) {
			ProtectionEventReporter.report(this, "gask_otherperson_list",
					"查看他人问题列表");
		}
		// The title depends on catalog and isSelf, except for search, which has a single title.
		// Any other catalog leaves the title unset.
		switch (catalog) {
		case 4:
			if (isSelf) {
				initTitleOfActionBar(getString(R.string.gask_menu_myask));
			} else {
				initTitleOfActionBar(getString(R.string.gask_menu_taask));
			}
			break;
		case 5:
			if (isSelf) {
				initTitleOfActionBar(getString(R.string.gask_menu_myans));
			} else {
				initTitleOfActionBar(getString(R.string.gask_menu_taans));
			}
			break;
		case 7:
			initTitleOfActionBar(getString(R.string.gask_menu_search));
			break;
		case 10:
			if (isSelf) {
				initTitleOfActionBar(getString(R.string.gask_menu_myaccept));
			} else {
				initTitleOfActionBar(getString(R.string.gask_menu_taaccept));
			}
			break;
		case 11:
			if (isSelf) {
				initTitleOfActionBar(getString(R.string.gask_menu_myaccepted));
			} else {
				initTitleOfActionBar(getString(R.string.gask_menu_taaccepted));
			}
			break;
		}

	}

	private void showContent() {
		loadingBar.setVisibility(View.GONE);
		questionFrame.setVisibility(View.VISIBLE);
	}

	/**
	 * Order matters: the action-bar step binds views used when results arrive, then the list is
	 * built, then the first page is requested at offset 0. Search sends REQUEST_WORD, so the list
	 * also scrolls to the top.
	 */
	public void loadContent() {
		setupActionBar();
		initViews();
		showDialogLoading("正在加载...");
		if (catalog == 7) {
			loadQuestions(catalog, page, 0, REQUEST_WORD);
		} else {
			loadQuestions(catalog, page, 0, REQUEST_NORMAL);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (GameConfig.isGameDialogShown()) {
			if (catalog == 4) {
				loadQuestions(catalog, page, 0, REQUEST_NORMAL);
				GameConfig.setGameDialogShown(false);
			} else if (catalog == 7) {
				finish();
			}
		} else {
			if (GameConfig.isGameRequested()) {
				for (Question question : ((List<Question>) questions)) {
					if (question.getId() == GameConfig.getGameIndex()) {
						question.setAdoptionUserId(GameConfig.getGameType());
					}
				}
				adapter.notifyDataSetChanged();
				GameConfig.setGameDialogShown(false);
			}
		}
	}
}

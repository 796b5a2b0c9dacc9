package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;

import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.home.HomeLoginsFragment;
import com.mirovik.sdaccountkey.b.g.account.LoginRecordApi;
import com.mirovik.sdaccountkey.model.PostRecord;
import com.quararex.whq.android.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fourth page of the logins tab: the login records, newest first, in pages of 20. Pull down
 * reloads, pull up appends the next page; a row opens LoginLogDetailActivity.
 */
public class LoginLogFragment extends BaseFragment {

	/**
	 * Told when the unread flag of the login records changes.
	 */
	public interface StatusListener {
		void onStatusChanged(boolean hasUnread);
	}

	/**
	 * 1: open the newest record once the list has loaded (set by TXZMainActivity for a login
	 * record notification); cleared when used.
	 */
	public static int requestedMode = 0;

	/**
	 * The records shown. Static, so LoginLogDetailActivity finds a record by its index (extra
	 * dataIndex).
	 */
	static final List records = new ArrayList();

	static final int PAGE_SIZE = 20;

	protected XListView listView;
	protected View emptyView;
	LoginLogAdapter adapter;
	LoginRecordApi loginRecordApi;
	StatusListener statusListener;

	/**
	 * Time (ms) of the oldest record shown; the next page starts before it.
	 */
	private long lastTimestamp = 0;

	public void setParentFragment(HomeLoginsFragment parentFragment) {
		statusListener = parentFragment;
	}

	protected void initViews() {
		adapter = new LoginLogAdapter(getActivity(), records);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(new LoginLogListViewListener(this));
		listView.setOnItemClickListener(new LoginLogItemClickListener(this));
		updateListViews();
		// The pager may have shown this page before its view existed.
		if (getUserVisibleHint()) {
			handleClick();
		}
	}

	/**
	 * Reloads the first page behind a progress dialog (page shown, or the empty view tapped).
	 */
	protected void handleClick() {
		showProgressDialog();
		refresh();
	}

	void refresh() {
		loginRecordApi.getRecordList("0", PAGE_SIZE, new LoginLogReloadCallback(this));
	}

	void loadMore() {
		loginRecordApi.getRecordList(String.valueOf(lastTimestamp), PAGE_SIZE, new LoginLogAppendCallback(this));
	}

	void updateLoadState() {
		if (!records.isEmpty()) {
			lastTimestamp = ((PostRecord) records.get(records.size() - 1)).getTimestamp();
		}
	}

	void updateListViews() {
		emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
	}

	void handleResult(int code, String message) {
		if (code != 0) {
			showError(code, message, false);
		}
	}

	/**
	 * After a reload every record counts as read, which clears the flag on the tab.
	 */
	void onListReloaded() {
		loginRecordApi.setRecordReaded(new LoginLogSilentErrorCallback(this));
		if (requestedMode == 1 && !records.isEmpty()) {
			requestedMode = 0;
			LoginLogDetailActivity_.intentBuilder(getActivity()).setDataIndex(0).start();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && listView != null) {
			handleClick();
		}
	}
}

/*
 * Feeds a sectioned list of accounts to PinnedHeaderListView and lets each row toggle its login
 * and consume locks. getView wires each row's two icons to togglePointLock and toggleLoginLock.
 * Each of these shows a loading dialog and sends the request through AccountApiClient. On success
 * the callback runs refreshAccount, which reloads the list and copies the account's fresh lock
 * flags back onto it. Section lookups use a binary search over sorted section start rows.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.Arrays;
import java.util.List;

public class AccountLockAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {

	/**
	 * context must be an AccountLockActivity, because it is cast. list2 holds each section's first
	 * row as an Integer in ascending order, at the same index as its label in list1.
	 */
	public AccountLockAdapter(Context context, List list, List list1,
			List list2) {
		pinnedPosition = -1;
		activity = (AccountLockActivity) context;
		lockManager = new AccountApiClient(context);
		inflater = LayoutInflater.from(context);
		accounts = list;
		sections = list1;
		sectionPositions = list2;
	}

	final void toggleLoginLock(GameDownloadInfo account) {
		if (account != null) {
			// 当前已锁定（状态为 1）时执行解锁，否则执行锁定
			boolean lock = (account.getLoginLock() != 1);
			// The event is sent only in test mode; the lock request below is sent either way.
			if (Constants.isTestMode) {
				if (!lock) {
					AkApplication.getAccountStore().sendEvent("账号锁", "关闭登录锁");
				} else {
					AkApplication.getAccountStore().sendEvent("账号锁", "开启登录锁");
				}
			}
			activity.showDialogLoading(activity.getString(R.string.ak_wait_2));
			// The chosen direction travels in the callback, which reports lock or unlock success
			// and then refreshes this account.
			lockManager.setAccountFlag1(account.getSndaId(), lock, new LockOperationCallback(this,
					lock, account));
		}
	}

	final void togglePointLock(GameDownloadInfo account) {
		if (account != null) {
			// Consume state 1 means locked, so this asks to unlock; any other value asks to lock.
			boolean lock = (account.getConsumeLock() != 1);
			if (Constants.isTestMode) {
				if (!lock) {
					AkApplication.getAccountStore().sendEvent("账号锁", "关闭点券锁");
				} else {
					AkApplication.getAccountStore().sendEvent("账号锁", "开启点券锁");
				}
			}
			activity.showDialogLoading(activity.getString(R.string.ak_wait_2));
			lockManager.setAccountFlag3(account.getSndaId(), lock, new PointLockOperationCallback(
					this, lock, account));
		}
	}

	final void refreshAccount(GameDownloadInfo account) {
		// The list reply triggers AccountLockLoadCallback, which asks for this account's switch
		// details and hands them to AccountLockItemCallback.
		lockManager.getAccountList(new AccountLockLoadCallback(this, account));
	}

	public void configurePinnedHeader(View view, int i, int j) {
	}

	public int getCount() {
		return accounts.size();
	}

	public Object getItem(int i) {
		return accounts.get(i);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	/**
	 * Returns 0 for a negative row, for rows in section 0 and for the row in pinnedPosition. It
	 * returns 2 for a section's last row, the one just before the next section's start, and 1
	 * otherwise. With starts [0,3,7], row 6 gives 2 and row 5 gives 1. Row 8 has no next section,
	 * so it gives 1.
	 */
	public int getPinnedHeaderState(int i) {
		if (i < 0) {
			return 0;
		}
		if (pinnedPosition != -1 && pinnedPosition == i) {
			return 0;
		}
		pinnedPosition = -1;
		int j = getSectionForPosition(i);
		if (j == 0) {
			return 0;
		}
		int k = getPositionForSection(j + 1);
		if (k == -1) {
			return 1;
		}
		return i == --k ? 2 : 1;
	}

	/**
	 * The bounds check uses sections but reads sectionPositions, so both lists must be the same
	 * length.
	 */
	public int getPositionForSection(int i) {
		if (i < 0 || i >= sections.size()) {
			return -1;
		} else {
			return ((Integer) sectionPositions.get(i)).intValue();
		}
	}

	/**
	 * A miss returns minus the insertion point minus one, so -j-2 is the section that starts
	 * before i. With starts [0,3,7], row 5 searches to -3 and lands in section 1.
	 */
	public int getSectionForPosition(int i) {
		if (i < 0 || i >= getCount()) {
			return -1;
		}
		int j = Arrays.binarySearch(sectionPositions.toArray(), Integer
				.valueOf(i));
		if (j < 0) {
			return -j - 2;
		} else {
			return j;
		}
	}

	public Object[] getSections() {
		return sections.toArray();
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		int j = getSectionForPosition(i);
		AccountLockViewHolder holder;

		if (view == null) {
			view = inflater
					.inflate(R.layout.account_lock_list_item, null);
			holder = new AccountLockViewHolder(this);
			holder.headerLayout = (LinearLayout) view
					.findViewById(R.id.llItemHeader);
			holder.infoLayout = (RelativeLayout) view
					.findViewById(R.id.rlAccountInfo);
			holder.headerContent = (RelativeLayout) view
					.findViewById(R.id.rlHeadListContent);
			holder.nameText = (TextView) view
					.findViewById(R.id.tvAccountName);
			holder.numText = (TextView) view.findViewById(R.id.tvDqNum);
			holder.lockIcon = (ImageView) view
					.findViewById(R.id.ivAccountLockIcon);
			holder.pointLockIcon = (ImageView) view
					.findViewById(R.id.ivDqLockIcon);
			view.setTag(holder);
		} else {
			holder = (AccountLockViewHolder) view.getTag();
		}
		GameDownloadInfo account = (GameDownloadInfo) accounts.get(i);

		StringBuilder p = new StringBuilder();
		p.append("position:").append(i).append("  ");
		Log.i("make", p.toString());
		// A SPECIAL entry, matched by reference, shows only the header strip. Other rows show the
		// name, the balance and both icons, and a lock state of 1 picks the off drawable.
		if (account.getAccountName() == "SPECIAL") {
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.headerContent.setVisibility(View.GONE);

			holder.infoLayout.setVisibility(View.GONE);
		} else {
			holder.headerLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.nameText.setText(account.getAccountName());
			holder.numText.setText((new StringBuilder()).append("").append(
					account.getBalance()).toString());
			holder.pointLockIcon
					.setImageResource((account.getConsumeLock() == 1) ? R.drawable.v6_quan_off
							: R.drawable.v6_quan_on);

			holder.lockIcon
					.setImageResource((account.getLoginLock() == 1) ? R.drawable.v6_lock_off
							: R.drawable.v6_lock_on);
		}
		// The section title shows only on the first row of its section, and never on a SPECIAL
		// entry.
		if (getPositionForSection(j) == i && account.getAccountName() != "SPECIAL") {
			holder.headerContent.setVisibility(View.VISIBLE);

		} else {
			holder.headerContent.setVisibility(View.GONE);
		}

		// Listeners are rebuilt on every bind so that a recycled row acts on its current position.
		// The point icon toggles the consume lock and the lock icon toggles the login lock.
		holder.pointLockIcon.setOnClickListener(new LockToggleClickListener(
				this, i));
		holder.lockIcon.setOnClickListener(new PointLockToggleClickListener(
				this, i));
		return view;
	}

	/**
	 * Passes the first visible row so the list can place its pinned header.
	 */
	public void onScroll(AbsListView abslistview, int i, int j, int k) {
		if (abslistview instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) abslistview).configureHeaderView(i);
		}
	}

	public void onScrollStateChanged(AbsListView abslistview, int i) {
	}

	private int pinnedPosition;
	AccountLockActivity activity;
	protected AccountApiClient lockManager;
	private LayoutInflater inflater;
	private List accounts;
	private List sections;
	private List sectionPositions;

}

/*
 * Lists accounts on the security details screen, with a login lock row and a 点券 lock row per
 * account. When showLockState is true, a row is shown only when its lock is 0, labelled 未锁定 with a
 * 立即锁定 button. When it is false, a row is shown only when its lock is 1, labelled 已锁定 with a 立即解锁
 * button. Button clicks reach the activity through the lock and unlock click listeners, which
 * carry the row's account.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountSecurityAdapter extends BaseAdapter {

	private List accounts = new ArrayList(0);

	private LayoutInflater inflater = null;
	/**
	 * Package-visible so that the click listeners can call the activity's lockAccount and
	 * unlockAccount through adapter.activity.
	 */
	TXZAccountSecurityDetailsActivity activity = null;
	/**
	 * Fixed once in the constructor and used to pick the display mode for every row.
	 */
	private boolean showLockState = true;

	public AccountSecurityAdapter(TXZAccountSecurityDetailsActivity act,
			List accounts, boolean showLockSwitch) {
		this.accounts = accounts;
		inflater = LayoutInflater.from(act);
		this.activity = act;
		this.showLockState = showLockSwitch;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountSecurityViewHolder holder = null;

		// Views are looked up once per inflated row; recycled rows take their holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.account_security_detail_list_item, null);
			holder = new AccountSecurityViewHolder(this);
			holder.lockLayout = (LinearLayout) convertView
					.findViewById(R.id.llLoginLock);
			holder.accountName1 = (TextView) convertView
					.findViewById(R.id.tvAccountName1);
			holder.accountType1 = (TextView) convertView
					.findViewById(R.id.tvAccountType1);
			holder.accountStatus1 = (TextView) convertView
					.findViewById(R.id.tvAccountStatus1);
			holder.lockSwitch1 = (TextView) convertView
					.findViewById(R.id.btnLockSwitch1);

			holder.dianquanLayout = (LinearLayout) convertView
					.findViewById(R.id.llDianquanLock);
			holder.accountName2 = (TextView) convertView
					.findViewById(R.id.tvAccountName2);
			holder.accountType2 = (TextView) convertView
					.findViewById(R.id.tvAccountType2);
			holder.accountStatus2 = (TextView) convertView
					.findViewById(R.id.tvAccountStatus2);
			holder.lockSwitch2 = (TextView) convertView
					.findViewById(R.id.btnLockSwitch2);

			convertView.setTag(holder);
		} else {
			holder = (AccountSecurityViewHolder) convertView.getTag();
		}

		final GameDownloadInfo item = (GameDownloadInfo) accounts
				.get(position);

		// A null entry returns the row as it was, so a recycled view keeps the previous account's
		// texts and listeners.
		if (item != null) {

			holder.accountName1.setText(item.getDisplayName());
			holder.accountName2.setText(item.getDisplayName());

			// Example with showLockState true: login lock 0 and consume lock 1 shows only the
			// login row. Any value other than 0 hides a row in this mode, while the other mode
			// needs exactly 1, so a value such as 2 is hidden in both.
			if (showLockState) {

				if (item.getLoginLock() == 0) {// 未锁定
					holder.lockLayout.setVisibility(View.VISIBLE);
					holder.accountType1.setText("登录锁");
					holder.accountStatus1.setText("未锁定");
					holder.lockSwitch1.setText("立即锁定");
				} else {// 不显示
					holder.lockLayout.setVisibility(View.GONE);
				}

				if (item.getConsumeLock() == 0) {
					holder.dianquanLayout.setVisibility(View.VISIBLE);
					holder.accountType2.setText("点券锁");
					holder.accountStatus2.setText("未锁定");
					holder.lockSwitch2.setText("立即锁定");
				} else {
					holder.dianquanLayout.setVisibility(View.GONE);
				}
			} else {
				if (item.getLoginLock() == 1) {
					holder.lockLayout.setVisibility(View.VISIBLE);
					holder.accountType1.setText("登录锁");
					holder.accountStatus1.setText("已锁定");
					holder.lockSwitch1.setText("立即解锁");
				} else {
					holder.lockLayout.setVisibility(View.GONE);
				}

				if (item.getConsumeLock() == 1) {
					holder.dianquanLayout.setVisibility(View.VISIBLE);
					holder.accountType2.setText("点券锁");
					holder.accountStatus2.setText("已锁定");
					holder.lockSwitch2.setText("立即解锁");
				} else {
					holder.dianquanLayout.setVisibility(View.GONE);
				}
			}

			// New listeners are set on each bind so that a recycled row's buttons act on the
			// current item, not on the account it showed before.
			holder.lockSwitch1.setOnClickListener(new LockSwitchClickListener(
					this, item));
			holder.lockSwitch2.setOnClickListener(new UnlockSwitchClickListener(
					this, item));
		}

		return convertView;
	}
}

/*
 * Fills the account manager list. Each row shows an account's name, score and balance and is
 * coloured by score, while an entry named "addAccount" is drawn as the add-account row instead.
 * Rows are recycled through an AccountManageViewHolder kept in the view's tag. The adapter reads
 * the caller's list directly, so later changes to that list show up in later getView calls.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class AccountManageAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor argument; getCount and getItem read it directly, so the list
	 * passed in must not be null.
	 */
	private List accounts = new ArrayList(0);

	private LayoutInflater inflater = null;

	public AccountManageAdapter(Context context, List accounts) {
		inflater = LayoutInflater.from(context);
		this.accounts = accounts;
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
		// The position doubles as the id, so ids follow order and change when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AccountManageViewHolder holder = null;

		// Children are looked up only when a row is first inflated; recycled rows reuse the holder
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.txz_account_manage_item,
					null);
			holder = new AccountManageViewHolder(this);
			holder.accountName = (TextView) convertView
					.findViewById(R.id.tvAccount);
			holder.layoutBg = (RelativeLayout) convertView
					.findViewById(R.id.layoutBg);
			holder.scoreText = (TextView) convertView
					.findViewById(R.id.tvSafeItemScoreValue);
			holder.securityIcon = (ImageView) convertView
					.findViewById(R.id.ivSecurity);
			holder.dqText = (TextView) convertView.findViewById(R.id.tvdq);
			holder.riskTip = (TextView) convertView.findViewById(R.id.tvRiskTip);
			holder.addAccountLayout = (LinearLayout) convertView
					.findViewById(R.id.llAddAccountView);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.llaccountContent);
			holder.lineIcon = (ImageView) convertView.findViewById(R.id.ivLine);
			convertView.setTag(holder);

		} else {
			holder = (AccountManageViewHolder) convertView.getTag();
		}

		// Every entry must be a GameDownloadInfo, or this cast throws.
		GameDownloadInfo item = (GameDownloadInfo) accounts.get(position);

		// The marker entry shows only the add-account view. getDisplayName must not return null
		// here, since equals is called on it.
		if (item.getDisplayName().equals("addAccount")) {
			holder.addAccountLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
			holder.lineIcon.setVisibility(View.GONE);
		} else {
			holder.addAccountLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.lineIcon.setVisibility(View.VISIBLE);
			holder.accountName.setText(item.getDisplayName());
			// Icon, score and tip are reset first because a recycled row may still show another
			// account's state.
			holder.securityIcon.setVisibility(View.GONE);
			holder.scoreText.setVisibility(View.VISIBLE);
			holder.scoreText.setText(item.getScore() + "分");
			holder.dqText.setText(item.getBalance() + "");
			holder.riskTip.setText("");

			// In test mode the score is hidden and every account gets the icon and blue
			// background, whatever its score.
			if (Constants.isTestMode) {
				holder.scoreText.setVisibility(View.GONE);
				holder.securityIcon.setVisibility(View.VISIBLE);
				holder.securityIcon.setImageResource(R.drawable.v5_icon_dp);
				holder.layoutBg.setBackgroundResource(R.drawable.v5_round_blue);
			} else {
				// Score bands: 100 or more is blue with no tip, 50 to 99 is orange with the risk
				// tip, and below 50 is red. For example, a score of 72 gives the orange background
				// and a tip in #ffac54.
				if (item.getScore() >= 100) {
					holder.layoutBg
							.setBackgroundResource(R.drawable.v5_round_blue);
				} else if (item.getScore() >= 50) {
					holder.riskTip.setText("有风险");
					holder.riskTip.setTextColor(Color.parseColor("#ffac54"));
					holder.layoutBg
							.setBackgroundResource(R.drawable.v5_round_ora);
				} else {
					holder.riskTip.setText("有风险");
					holder.riskTip.setTextColor(Color.parseColor("#c64348"));
					holder.layoutBg
							.setBackgroundResource(R.drawable.v5_round_red);
				}
			}
		}

		return convertView;
	}
}

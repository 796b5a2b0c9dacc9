/*
 * ListView adapter for the SIM picker. It draws one row per SimCardInfo: a check icon, a card
 * label and the phone number. Rows are recycled through a SimCardViewHolder kept in each row
 * view's tag.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import java.util.ArrayList;
import java.util.List;

class SimCardListAdapter extends BaseAdapter {
	final Activity activity;
	private LayoutInflater inflater = null;
	/**
	 * Raw list whose items getView casts to SimCardInfo. The constructor replaces it with the
	 * caller's list by reference, so changes to those items show on the next redraw.
	 */
	private List simCards = new ArrayList();

	SimCardListAdapter(List simCards, Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.simCards = simCards;
	}

	@Override
	public int getCount() {
		return simCards.size();
	}

	@Override
	public Object getItem(int position) {
		return this.simCards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final SimCardViewHolder holder;
		if (convertView == null) {
			// Inflated without a parent; the holder is built once per new row view.
			convertView = inflater.inflate(R.layout.txz_security_select_imsi_item, null);

			holder = new SimCardViewHolder(this);
			holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_select_status);
			holder.indexText = (TextView) convertView.findViewById(R.id.tv_imsi_index);
			holder.imsiText = (TextView) convertView.findViewById(R.id.tv_imsi);

			convertView.setTag(holder);
		} else {
			holder = (SimCardViewHolder) convertView.getTag();
		}

		// Every field is reset first, because a recycled view still shows the previous row's icon
		// and text.
		holder.statusIcon.setImageResource(R.drawable.txz_tanchu_check);
		holder.indexText.setText("");
		holder.imsiText.setText("");

		SimCardInfo info = (SimCardInfo) simCards.get(position);
		// A null item leaves the row blank and unchecked.
		if (info != null) {
			if (info.isSelected()) {
				holder.statusIcon.setImageResource(R.drawable.txz_tanchu_check_on);
			}
			// Example: slot 0 gives "卡1", and slot 1 gives "卡2".
			holder.indexText.setText("卡" + (info.getSlotIndex() + 1));
			// Only the IMSI is tested for null; the text shown is the phone number.
			if (info.getImsi() != null) {
				holder.imsiText.setText(info.getPhoneNumber());
			}
		}
		return convertView;
	}
}

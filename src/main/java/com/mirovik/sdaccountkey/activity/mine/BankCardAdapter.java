/*
 * Adapts a list of BankCardInfo to rows showing the bank name, a card-type label, the card number
 * and a bank icon. Rows are recycled through a BankCardViewHolder kept in each view's tag, and the
 * icon is loaded through the owning activity's imageLoader using its imageUrlTemplate.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.model.BankCardInfo;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;

import java.util.List;

public class BankCardAdapter extends BaseAdapter {

    final MineBankCardActivity activity;
	private Context context;
	/**
	 * Raw list whose entries getBankCard casts to BankCardInfo; it is held by reference, so
	 * getCount follows its current size.
	 */
	private List cards;

	public BankCardAdapter(MineBankCardActivity activity, Context context, List cards) {
		this.activity = activity;
		this.context = context;
		this.cards = cards;
	}

	public BankCardInfo getBankCard(int position) {
		return (BankCardInfo)cards.get(position);
	}

	@Override
	public int getCount() {
		return cards.size();
	}

	@Override
	public Object getItem(int position) {
		return getBankCard(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder viewHolder = null;

		// A fresh row is inflated and its views looked up once; recycled rows reuse the holder
		// stored as their tag.
		if (convertView == null) {
			viewHolder = new BankCardViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.mine_card_list_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvBankName);
            viewHolder.typeView = (TextView) convertView.findViewById(R.id.tvCardType);
			viewHolder.numberView = (TextView) convertView.findViewById(R.id.tvCardNumber);
			viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.ivThumb);

			convertView.setTag(viewHolder);
		} else {
            viewHolder = (BankCardViewHolder) convertView.getTag();
		}

		BankCardInfo bankCard = getBankCard(position);
		// The type check below calls equals on getCardType, so a card with a null type would throw
		// there.
		viewHolder.nameView.setText(bankCard.getBankName());

        // Only "DebitCard" and "CreditCard" get a label. Other types get an empty label.
        if (bankCard.getCardType().equals("DebitCard")) {
            viewHolder.typeView.setText("借记卡");
        } else if (bankCard.getCardType().equals("CreditCard")) {
            viewHolder.typeView.setText("信用卡");
        } else {
            viewHolder.typeView.setText("");
        }

		viewHolder.numberView.setText(bankCard.getCardNo());
        // Every "?" in imageUrlTemplate is replaced by the bank code, e.g. a template "icon_?.png"
        // with code "B01" becomes "icon_B01.png".
        activity.imageLoader.displayImage(activity.imageUrlTemplate.replace("?", bankCard.getBankCode()), viewHolder.thumbView, DisplayOptions.defaultOptions, null);

		return convertView;
	}
}

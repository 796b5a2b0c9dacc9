/*
 * Binds Badge objects to ranking rows. getView inflates a row once, caches its views in a
 * RankViewHolder, and then writes the badge name into a LinkView, its level as the count, a rank
 * number and an icon.
 */
package com.mirovik.sdaccountkey.activity.gask.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.Badge;
import com.mirovik.sdaccountkey.util.view.LinkView;

import java.util.List;

public class RankListAdapter extends BaseAdapter {

	private List items;
	private LayoutInflater inflater;
	private int itemLayoutId;
	private Context context;

	public RankListAdapter(Context context, List items, int itemLayoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemLayoutId = itemLayoutId;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RankViewHolder holder = null;
		if( view==null ) {
			view = inflater.inflate(itemLayoutId, null);
			holder = new RankViewHolder();
			holder.titleLink = ((LinkView) view.findViewById(R.id.gask_rank_listitem_title));
			holder.countText = ((TextView) view.findViewById(R.id.gask_rank_listitem_count_num));
			holder.rankNum = ((TextView) view.findViewById(R.id.gask_rank_listitem_ranknum));
			holder.userIcon = ((ImageView) view.findViewById(R.id.gask_rank_listitem_user_i));
			view.setTag(holder);
		} else {
			holder = (RankViewHolder) view.getTag();
		}
		Badge badge = (Badge) items.get(position);
		// Overwrites the badge's max progress with its 1-based position, which the switch then
		// reads as the rank; position 0 becomes rank 1.
		badge.setMaxProgress(position+1);
		StringBuffer buffer = new StringBuffer().append(badge.getBadgeName());
		// Only ranks 1 to 3 show their number, each in its own colour; from rank 4 on, the text is
		// white and empty.
		switch (badge.getMaxProgress()) {
			case 1:
				holder.rankNum.setTextColor(Color.parseColor("#57a3dc"));
				holder.rankNum.setText(badge.getMaxProgress() + "");
				break;
			case 2:
				holder.rankNum.setTextColor(Color.parseColor("#b7d4ee"));
				holder.rankNum.setText(badge.getMaxProgress() + "");
				break;
			case 3:
				holder.rankNum.setTextColor(Color.parseColor("#d5e6f5"));
				holder.rankNum.setText(badge.getMaxProgress() + "");
				break;
			default:
				holder.rankNum.setTextColor(Color.parseColor("#ffffff"));
				holder.rankNum.setText("");
				break;
		}
		// Earned badges get gask_icon_guan, otherwise visible ones get gask_icon_zhuan; the image
		// is cleared for the rest, so a recycled row drops its old icon.
		if (badge.isEarned()) {
			holder.userIcon.setImageResource(R.drawable.gask_icon_guan);
		} else if (badge.isVisible()){
			holder.userIcon.setImageResource(R.drawable.gask_icon_zhuan);
		} else {
			holder.userIcon.setImageBitmap(null);
		}
		holder.titleLink.setLinkText(buffer.toString());
		holder.titleLink.parseLinkText();
		holder.titleLink.setTag(badge);
		holder.countText.setText(badge.getBadgeLevel() + "");
		return view;
	}
}

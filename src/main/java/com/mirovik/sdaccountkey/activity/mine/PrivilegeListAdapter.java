/*
 * Adapts a list of GameEventInfo to privilege rows showing title, event time, attention count,
 * countdown text and a thumbnail. Rows are recycled through a PrivilegeViewHolder stored in each
 * view's tag, and thumbnails load through the owning MinePrivilegeActivity's imageLoader with the
 * default display options.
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
import com.mirovik.sdaccountkey.model.GameEventInfo;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;

import java.util.List;

public class PrivilegeListAdapter extends BaseAdapter {

	final MinePrivilegeActivity activity;
	private Context context;
	/**
	 * Raw list whose entries getPrivilege casts to GameEventInfo; it is held by reference, so
	 * getCount follows its current size.
	 */
	private List items;

	public PrivilegeListAdapter(final MinePrivilegeActivity activity, Context context, List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	public GameEventInfo getPrivilege(int position) {
		return (GameEventInfo) items.get(position);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getPrivilege(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PrivilegeViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new PrivilegeViewHolder(this);

			// Inflating with a null parent means the root layout params of the item XML are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_privilege_list_item,
					null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
			viewHolder.eventTimeView = (TextView) convertView.findViewById(R.id.tvEvtTime);
			viewHolder.attentionView = (TextView) convertView.findViewById(R.id.tvAttention);
			viewHolder.dayInfoView = (TextView) convertView.findViewById(R.id.tvDayInfo);
			viewHolder.thumbView = (ImageView) convertView.findViewById(R.id.ivThumb);
			// The crop scale type is set once at inflation; recycled rows keep it, so binding
			// never sets it again.
			viewHolder.thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PrivilegeViewHolder) convertView.getTag();
		}

		GameEventInfo gameEventInfo = getPrivilege(position);
		viewHolder.nameView.setText(gameEventInfo.getTitle());
		viewHolder.eventTimeView.setText(gameEventInfo.getEventTime());
		// The attention and countdown values are shown after fixed label prefixes, while title and
		// event time are shown as they are.
		viewHolder.attentionView.setText("关注：" + gameEventInfo.getAttention());
		viewHolder.dayInfoView.setText("结束：" + gameEventInfo.getCountdownText());
		activity.imageLoader.displayImage(gameEventInfo.getImgUrl(), viewHolder.thumbView,
				DisplayOptions.defaultOptions, null);

		return convertView;
	}
}

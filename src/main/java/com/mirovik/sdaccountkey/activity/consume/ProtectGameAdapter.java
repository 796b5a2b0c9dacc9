/*
 * Read-only adapter over the activity's gameList that shows each game's name in a single-text row.
 * It reads the list on every call instead of copying it. Any code that changes gameList must
 * therefore call notifyDataSetChanged, as ProtectListCallback and ResetCallback do.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectUser;

class ProtectGameAdapter extends BaseAdapter {

	/**
	 * The activity supplies both the list to show and the context used to inflate rows.
	 */
	final ConsumeProtectTotalSwitchActivity activity;
	ProtectGameAdapter(ConsumeProtectTotalSwitchActivity a) {
		this.activity = a;
	}
	
	@Override
	public int getCount() {
		return activity.gameList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return activity.gameList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		//重用convertView
				GameItemViewHolder viewHolder;
				if (view == null) {//重新创建ConverView并设置缓存
					         
		               viewHolder = new GameItemViewHolder(this);
		               view = View.inflate(activity, R.layout.consume_protect_total_switch_item, null);
		               viewHolder.nameText = (TextView) view.findViewById(R.id.tvConsumeGameName);
		               
		               //将viewHolder存到convertView的tag中。
		               view.setTag(viewHolder);
		          }else {/*ConvertView存在，通过tag获取viewHolder*/
		        	   viewHolder = (GameItemViewHolder) view.getTag();
		          }
				// Items must be ConsumeProtectUser; any other type throws ClassCastException here.
				ConsumeProtectUser user = (ConsumeProtectUser)getItem(position);
				// An empty name clears the text of a reused row. A null name throws here.
				if (!user.getDisplayName().isEmpty()) {
					viewHolder.nameText.setText(user.getDisplayName());
				} else {
					viewHolder.nameText.setText("");
				}
				
				return view;
	}
}

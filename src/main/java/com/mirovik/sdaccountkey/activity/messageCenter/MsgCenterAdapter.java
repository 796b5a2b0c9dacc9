/*
 * Supplies message list rows from a list of PushMessage objects, reusing recycled rows through a
 * MsgItemHolder stored in each view's tag. Read messages (status 1) get a faded background and a
 * grey title; all others get the normal block and a dark title. Thumbnails load asynchronously
 * through ThumbLoadListener, which caches the bitmap and its URI on the holder so a row rebound to
 * the same URI reuses it. In selection mode each row shows a checked or unchecked icon based on
 * isChecked.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.model.PushMessage;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterAdapter extends BaseAdapter {
	
	/** 消息数据*/
	private List items = new ArrayList(0);
	
	/** 是否选择状态 */
	private boolean selectable = false;
	
	/** 图片加载工具 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private LayoutInflater inflater;

	
	public MsgCenterAdapter(Context context, List items) {
		// Keeps the caller's list object itself, so later additions or removals in that list are
		// what getCount and getView report.
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}
	
	
	/**
	 * Only changes the flag; each row picks up the new state the next time getView runs for it.
	 */
	public void setSelectable(boolean selectable) {
	    this.selectable = selectable;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
	    return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MsgItemHolder holder;
        // A fresh row is inflated and its child views are looked up once; a recycled row gets the
        // same holder back from its tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.msg_center_list_item, null);
            holder = new MsgItemHolder(this);
            holder.selectIcon = (ImageView) view.findViewById(R.id.ivMsgSelectIcon);
            holder.desc = (TextView) view.findViewById(R.id.tvMsgItemDesc);
            holder.title = (TextView) view.findViewById(R.id.tvMsgItemTitle);
            holder.datetime = (TextView) view.findViewById(R.id.tvMsgItemDatetime);
            holder.thumb = (ImageView) view.findViewById(R.id.ivMsgListItemThumb);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.layoutMsgItem);
            view.setTag(holder);
        } else {
            view  = convertView;
            holder = (MsgItemHolder) view.getTag();
        }
        
        PushMessage item = (PushMessage) items.get(position);
        if (item != null) {
        	 // The default background and title color are set first because a recycled row may
        	 // still carry the faded style of a read message.
        	 holder.itemLayout.setBackgroundResource(R.drawable.gask_shape_article_item_block);
        	 holder.title.setTextColor(Color.parseColor("#292929"));
        	 
        	 if (item.getStatus() == 1) {
        		 holder.itemLayout.setBackgroundResource(R.drawable.gask_shape_article_item_alpha_block);
        		 holder.title.setTextColor(Color.parseColor("#888888"));
        	 }
        	 
        	 long datetime = item.getTimeSeconds();
             holder.desc.setText(item.getMsgAbstract());
             holder.title.setText(item.getMsgTitle());
             holder.datetime.setText(GameDateFormatter.formatRelativeTime(datetime));
             
             // 先清空图片，避免复用的视图显示旧图
             holder.thumb.setImageDrawable(null);
             // With a non-empty image URI, the bitmap cached in the thumb's tag is reused only
             // when the holder's last loaded URI equals this one; otherwise a load starts and the
             // thumb stays blank until it finishes.
             if (StringUtil.isNotEmpty(item.getTitleImageUri())) {
                 // 加载消息列表小图标
                 if (holder.thumb.getTag() != null 
                         && StringUtil.isNotEmpty(holder.thumbUrl)
                         && holder.thumbUrl.equals(item.getTitleImageUri())) {
                     holder.thumb.setImageBitmap((Bitmap) holder.thumb.getTag());
                 } else {
                     imageLoader.loadImage(item.getTitleImageUri(), new ThumbLoadListener(this, holder));
                 }
                 
                 holder.thumb.setVisibility(View.VISIBLE);
             } else {
                 holder.thumb.setVisibility(View.GONE);
             }
             // Selection icons appear only in selection mode; outside it they are hidden.
             if (selectable) {
                 if (item.isChecked()) {
                     holder.selectIcon.setImageResource(R.drawable.v5_chosen_all);
                 } else {
                     holder.selectIcon.setImageResource(R.drawable.v5_chosen_no);
                 }
                 
                 holder.selectIcon.setVisibility(View.VISIBLE);
             } else {
                 holder.selectIcon.setVisibility(View.GONE);
             }
        }
        return view;
	}
	
}

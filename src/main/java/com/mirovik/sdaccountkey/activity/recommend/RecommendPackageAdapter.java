/*
 * Backs the gift package list on the game detail screen with GamePackModel items supplied by the
 * caller. getView recycles rows through a PackageViewHolder tag, then fills in the name, the
 * remaining count as actState/actType, an arrow icon, and a control label whose text and colours
 * depend on displayState. owner supplies resources and context supplies the inflater. Because the
 * list is read live, callers such as DetailDataListener change it in place and then call
 * notifyDataSetChanged.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.gamepack.GamePackModel;

import java.util.List;

// 游戏礼包 Adapter
public class RecommendPackageAdapter extends BaseAdapter {
    final RecommendNewDetailActivity owner;

    private Context context;
    /**
     * Stored without copying, so the adapter sees every change the owner makes to this list.
     */
    private List items;

    public RecommendPackageAdapter(RecommendNewDetailActivity owner, Context context, List items) {
        this.owner = owner;
        this.context = context;
        this.items = items;
    }

    /**
     * The cast is unchecked, so every element must be a GamePackModel or this throws
     * ClassCastException.
     */
    public GamePackModel getItemAt(int position) {
        return (GamePackModel) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageViewHolder viewHolder = null;
        // A null convertView means a new row: inflate it, look up the six views once and keep the
        // holder as its tag. A recycled row reuses the holder from its tag.
        if (convertView == null) {
            viewHolder = new PackageViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_package_list_item, null);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.remainderView = (TextView) convertView.findViewById(R.id.tvRemainder);
            viewHolder.remainderNumberView = (TextView) convertView.findViewById(R.id.tvRemainderNumber);
            viewHolder.controlView = (TextView) convertView.findViewById(R.id.tvControl);
            viewHolder.packageImage = (ImageView) convertView.findViewById(R.id.ivPackage);
            viewHolder.arrowImage = (ImageView) convertView.findViewById(R.id.ivArrow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PackageViewHolder) convertView.getTag();
        }

        GamePackModel gamePackModel = getItemAt(position);
        viewHolder.nameView.setText(gamePackModel.getName());
        // Grey is the default name colour. States 1 and 2 replace it, while state 0 and unknown
        // states keep it.
        viewHolder.nameView.setTextColor(Color.parseColor("#8d8d8d"));
        // Shows getActState() over getActType(), e.g. 12 and 100 read "12/100".
        viewHolder.remainderNumberView.setText(gamePackModel.getActState() + "/" + gamePackModel.getActType());// 礼包剩余数目
        viewHolder.arrowImage.setImageDrawable(owner.getResources().getDrawable(R.drawable.v5_icon_arrow_4));

        // Each branch sets the control's text, colour and background, because the row may be
        // recycled from another state. A displayState outside 0..2 sets none of them and keeps
        // what the reused row last showed.
        switch (gamePackModel.getDisplayState()) {
            case 0:
                viewHolder.controlView.setText("\u5df2\u62a2\u5b8c");// 已抢完字样
                viewHolder.remainderNumberView.setTextColor(Color.parseColor("#8fc320"));
                viewHolder.controlView.setTextColor(Color.parseColor("#d2d2d2"));
                viewHolder.controlView.setBackgroundResource(R.color.transcolor);
                break;
            case 1:
                // State 1 does not touch remainderNumberView's colour, so that view keeps the
                // layout colour or the recycled row's previous colour.
                viewHolder.nameView.setTextColor(owner.getResources().getColor(R.color.gcoin_common_color_1));
                viewHolder.controlView.setTextColor(owner.getResources().getColor(R.color.common_text_blue));
                viewHolder.controlView.setText("\u9886\u53d6");// 领取字样
                // This call replaces the colour set two lines up, so the label shows #1e9bea.
                viewHolder.controlView.setTextColor(Color.parseColor("#1e9bea"));
                // back to the layout's control, which has no background
                viewHolder.controlView.setBackgroundDrawable(null);
                break;
            case 2:
                viewHolder.nameView.setTextColor(owner.getResources().getColor(R.color.gcoin_common_color_1));
                viewHolder.remainderNumberView.setTextColor(Color.parseColor("#8fc320"));
                viewHolder.controlView.setText("\u5df2\u9886\u53d6");// 已领取字样
                viewHolder.controlView.setTextColor(Color.parseColor("#d2d2d2"));
                // This call replaces the grey set just above, so the label ends up black.
                viewHolder.controlView.setTextColor(Color.parseColor("#000000"));
                viewHolder.controlView.setBackgroundResource(R.color.transcolor);
                break;
        }
        return convertView;
    }
}

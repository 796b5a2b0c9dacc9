/*
 * Binds each GamePackModel in the given list to a package row, whose label, colours and arrow
 * depend on the model's display state. The list is held by reference, so changes the caller makes
 * to it show only after notifyDataSetChanged.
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

/**
 * Lists game packages on the detail page and reuses rows through PackageListViewHolder.
 */
public class PackageListAdapter extends BaseAdapter {

    /**
     * Used only for resources (colours and drawables), while context is used to inflate rows.
     */
    final RecommendDetailActivity activity;
    private List items;
    private Context context;

    public PackageListAdapter(RecommendDetailActivity activity, Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
    }

    /**
     * Casts the raw list entry, so an entry that is not a GamePackModel throws ClassCastException
     * here.
     */
    public GamePackModel getPackageItem(int position) {
        return (GamePackModel) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getPackageItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageListViewHolder holder;
        // A new row inflates the layout once, caches its child views in a holder and tags the row
        // with it; a recycled row takes that holder back and skips findViewById.
        if (convertView == null) {
            holder = new PackageListViewHolder(this);
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.recommend_package_list_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
            holder.remainderView = (TextView) convertView.findViewById(R.id.tvRemainder);
            holder.remainderNumberView = (TextView) convertView.findViewById(R.id.tvRemainderNumber);
            holder.controlView = (TextView) convertView.findViewById(R.id.tvControl);
            holder.packageIcon = (ImageView) convertView.findViewById(R.id.ivPackage);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.ivArrow);
            convertView.setTag(holder);
        } else {
            holder = (PackageListViewHolder) convertView.getTag();
        }

        GamePackModel packageModel = getPackageItem(position);

        // Name colour and arrow are reset on each bind because a recycled row keeps its previous
        // item's look. The number view joins actState and actType with a slash, so 3 and 10 read
        // "3/10".
        holder.nameView.setText(packageModel.getName());
        holder.nameView.setTextColor(Color.parseColor("#8d8d8d"));
        // 剩余/限量
        holder.remainderNumberView.setText(packageModel.getActState() + "/"
                + packageModel.getActType());
        holder.arrowView.setImageDrawable(activity.getResources()
                .getDrawable(R.drawable.v5_icon_arrow_4));
        // The display state picks the row style. States 0 and 2 show a grey or black label on a
        // transparent background with the v5 arrow. State 1 shows the blue label with the v6
        // arrow. Any other value changes nothing further.
        switch (packageModel.getDisplayState()) {
            case 0:
                holder.controlView.setText("已抢完");
                holder.remainderNumberView.setTextColor(Color.parseColor("#8fc320"));
                holder.controlView.setTextColor(Color.parseColor("#d2d2d2"));
                // A transparent colour resource is used as the background, unlike state 1, which
                // removes the background.
                holder.controlView.setBackgroundResource(R.color.transcolor);
                break;
            case 1:

                holder.nameView
                        .setTextColor(activity.getResources().getColor(
                                R.color.gcoin_common_color_1));
                holder.remainderNumberView.setTextColor(Color.parseColor("#8fc320"));
                holder.controlView.setTextColor(activity.getResources().getColor(
                        R.color.common_text_blue));
                holder.controlView.setText("领取");
                holder.controlView.setTextColor(Color.parseColor("#1e9bea"));
                // back to the layout's control, which has no background
                holder.controlView.setBackgroundDrawable(null);
                // Only state 1 swaps in this arrow; the other states keep the one set before the
                // switch.
                holder.arrowView.setImageDrawable(activity.getResources().getDrawable(
                        R.drawable.v6_icon_arrow));
                break;

            case 2:

                holder.nameView
                        .setTextColor(activity.getResources().getColor(
                                R.color.gcoin_common_color_1));
                holder.remainderNumberView.setTextColor(Color.parseColor("#8fc320"));
                holder.controlView.setText("已领取");
                holder.controlView.setTextColor(Color.parseColor("#d2d2d2"));
                holder.controlView.setTextColor(Color.parseColor("#000000"));
                holder.controlView.setBackgroundResource(R.color.transcolor);
                break;

            default:
                break;
        }

        return convertView;
    }
}

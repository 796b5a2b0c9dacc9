/*
 * Feeds a list of AppInfo entries to a ListView, where each row shows the game's name and a select
 * icon that is visible only when the entry is marked visible. Rows are recycled through a
 * ViewHolder kept in the view's tag, and PermissionItemClickListener reads entries back through
 * getItem.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.community.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class PersonalGameAdapter extends BaseAdapter {
    private static final String TAG = PersonalGameAdapter.class.getSimpleName();
    private Context context;
    private LayoutInflater inflater;
    private List items;

    public PersonalGameAdapter(Context context, List
            items, ListView listview) {
        this.items = new ArrayList();
        this.context = null;
        // Keeps the caller's list object itself, so flags changed on its AppInfo entries show
        // after notifyDataSetChanged.
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService("layout_inflater");
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int i) {
        Log.d(TAG, "TXZPersonalGameAdapter.getItem,Position:" + i);
        return items.get(i);
    }

    public long getItemId(int i) {
        // Every row reports id 0, so callers must tell rows apart by position.
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        // A new row is inflated with no parent, and its two child views are looked up once and
        // cached in the tag; recycled rows skip that lookup.
        if (view == null) {
            new ViewHolder(this);
            view = inflater.inflate(R.layout.txz_personal_game_list_item, null);
            ViewHolder VH = new ViewHolder(this);
            VH.name = ((TextView) view
                    .findViewById(R.id.game_name_textview));
            VH.icon = ((ImageView) view
                    .findViewById(R.id.game_select_icon));
            view.setTag(VH);
        } else {
            ViewHolder VH = (ViewHolder)
                    view.getTag();
        }
        AppInfo appInfo = (AppInfo) items.get(i);
        // A null entry leaves the row as inflated, or as it was last bound if the view was
        // recycled.
        if (appInfo != null) {

            ViewHolder VH = (ViewHolder)
                    view.getTag();
            VH.name.setText(appInfo.getName());
            if (appInfo.isVisible())
                VH.icon.setVisibility(View.VISIBLE);
            else
                VH.icon.setVisibility(View.GONE);
        }

        return view;
    }


}

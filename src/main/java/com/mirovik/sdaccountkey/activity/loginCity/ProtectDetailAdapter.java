/*
 * Adapter for the detail screen's list of allowed cities. It keeps no copy and reads the
 * activity's cityList on every call. Replacing that field and calling notifyDataSetChanged, as
 * ProtectDetailLoadListener does, therefore shows the new cities.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.cache.ClientConfig;

public class ProtectDetailAdapter extends BaseAdapter
{

    final LoginCityProtectDetailedActivity activity;

    public ProtectDetailAdapter(LoginCityProtectDetailedActivity loginCityProtectDetailedActivity)
    {
        activity = loginCityProtectDetailedActivity;
    }

    @Override
    public int getCount()
    {
        return activity.cityList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activity.cityList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ProtectDetailViewHolder protectdetailviewholder = null;
        View view = convertView;
        if(convertView == null)
        {
            protectdetailviewholder = new ProtectDetailViewHolder(this);
            // Rows are inflated with the activity's inflater, which must be set before the list
            // first draws.
            view = activity.inflater.inflate(R.layout.login_protect_city_item, null);
            protectdetailviewholder.cityText = (TextView)view.findViewById(R.id.tvCity);
            view.setTag(protectdetailviewholder);
        } else
        {
            protectdetailviewholder = (ProtectDetailViewHolder)view.getTag();
        }
        // Each row shows only the city's getChannel() text. Recycled rows reuse the holder stored
        // in the view's tag.
        protectdetailviewholder.cityText.setText(((ClientConfig)activity.cityList.get(position)).getChannel());
        return view;
    }
}

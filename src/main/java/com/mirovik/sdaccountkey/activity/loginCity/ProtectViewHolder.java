/*
 * Caches the views of one protection row (header, content and consume-info layouts, name text and
 * login-count text) so that LoginCityProtectAdapter.getView can reuse recycled rows.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProtectViewHolder
{

    LinearLayout headerLayout;
    RelativeLayout contentLayout;
    RelativeLayout consumeInfoLayout;
    TextView nameText;
    TextView loginCountText;
    final LoginCityProtectAdapter adapter;

    public ProtectViewHolder(LoginCityProtectAdapter loginCityProtectAdapter)
    {
        adapter = loginCityProtectAdapter;
    }
}

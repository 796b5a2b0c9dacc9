/*
 * Opens the protection detail screen for one row of LoginCityProtectAdapter. It passes the row's
 * title, name and page as the "sndaId", "name" and "status" extras that
 * LoginCityProtectDetailedActivity_ reads.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.content.Intent;
import android.view.View;

import com.mirovik.sdaccountkey.model.cache.PageCache;

class ProtectItemClickListener
    implements android.view.View.OnClickListener
{

    final LoginCityProtectAdapter adapter;
    final int position;

    ProtectItemClickListener(LoginCityProtectAdapter loginCityProtectAdapter, int i)
    {
        adapter = loginCityProtectAdapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context, LoginCityProtectDetailedActivity_.class);
        // The item is read at click time, using the position fixed when the row was bound.
        intent.putExtra("sndaId", ((PageCache)adapter.items.get(position)).getTitle());
        intent.putExtra("name", ((PageCache)adapter.items.get(position)).getName());
        intent.putExtra("status", ((PageCache)adapter.items.get(position)).getPage());
        adapter.context.startActivity(intent);
    }
}

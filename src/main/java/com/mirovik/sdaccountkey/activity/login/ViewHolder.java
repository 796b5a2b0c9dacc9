/*
 * Holds one country row's name and section-header TextViews. CountryListAdapter.getView fills it
 * and reuses it through the row's tag.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.widget.TextView;

class ViewHolder {
    final CountryListAdapter adapter;
    TextView countryText;
    TextView sectionText;

    ViewHolder(CountryListAdapter adapter) {
        this.adapter = adapter;
    }
}

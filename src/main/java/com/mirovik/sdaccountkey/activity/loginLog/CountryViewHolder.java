/*
 * Caches a country row's header and name views in the row's tag, so getView can fill a recycled
 * row without looking the views up again.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.widget.TextView;

class CountryViewHolder {
    final CountryAdapter adapter;
    TextView headerText;
    TextView countryText;

    CountryViewHolder(CountryAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Holds one country row's name view and inline section header view, kept in the row's tag for
 * reuse.
 */
package com.mirovik.sdaccountkey.adapter;

import android.widget.TextView;

    class CountryViewHolder {
        final CountryListAdapter adapter;
        TextView nameText;
        TextView headerText;
        CountryViewHolder(CountryListAdapter adapter) {
            this.adapter = adapter;
        }
    }

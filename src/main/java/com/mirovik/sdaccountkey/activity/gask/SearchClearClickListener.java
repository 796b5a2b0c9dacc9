/*
 * Clear button for the main activity's search box: text that isBlank rejects is erased, and text
 * that isBlank accepts is left as it stands.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;

import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class SearchClearClickListener implements android.view.View.OnClickListener {

    final GaskMainActivity activity;

    SearchClearClickListener(final GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!GameDateFormatter.isBlank(activity.searchInput.getText().toString())) {
            activity.searchInput.setText("");
        }
    }
}

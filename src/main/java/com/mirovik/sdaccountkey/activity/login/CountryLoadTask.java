/*
 * Background task that loads country data on a worker thread. Then, on the UI thread, it builds a
 * CountryListAdapter from the arrays the activity filled and wires up the pinned list and side
 * bar. The load has to finish first, because the adapter reads the activity's countries, sections
 * and sectionPositions when it is built.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;

import com.dloiajdoiefr.wiuqw.R;

class CountryLoadTask extends AsyncTask {
    final TXZSelectCountryActivity activity;

    public CountryLoadTask(TXZSelectCountryActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the worker thread through doInBackground and has to fill the activity fields that
     * showCountries reads.
     */
    protected Void loadCountries(Void... params) {
        this.activity.loadCountryData();
        return null;
    }

    protected void showCountries(Void result) {
        super.onPostExecute(result);
        // The progress view is hidden once the data is in.
        this.activity.progressLayout.setVisibility(View.GONE);
        this.activity.adapter = new CountryListAdapter(this.activity, this.activity.countries, this.activity.sections, this.activity.sectionPositions);
        this.activity.pinnedListView.setAdapter(this.activity.adapter);
        this.activity.pinnedListView.setCacheColorHint(Color.parseColor("#00000000"));
        this.activity.pinnedListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The adapter doubles as the scroll listener, so the pinned header follows scrolling.
        this.activity.pinnedListView.setOnScrollListener(this.activity.adapter);
        View headerView = LayoutInflater.from(this.activity).inflate(R.layout.select_country_list_item_pinnedheader, this.activity.pinnedListView, false);
        this.activity.pinnedListView.setPinnedHeaderView(headerView);
        this.activity.pinnedListView.setDivider(this.activity.getResources().getDrawable(R.drawable.set_line));
        this.activity.pinnedListView.setOnItemClickListener(this.activity);
        // A selectedPosition of -1 starts the list at the top. Otherwise the list scrolls to one
        // row before that position, e.g. 12 puts row 11 first.
        if (this.activity.selectedPosition != -1) {
            this.activity.pinnedListView.setSelection(this.activity.selectedPosition - 1);
        } else {
            this.activity.pinnedListView.setSelection(0);
        }
        this.activity.sideBar.setSections(this.activity.sections);
        // The side bar appears only after its sections are set.
        this.activity.sideBar.setVisibility(View.VISIBLE);
        // The side-bar listener reaches the adapter through this task, so the adapter must already
        // be assigned at this point.
        this.activity.sideBar.setOnTouchingLetterChangedListener(new SectionTouchListener(this));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * The raw AsyncTask overrides only cast their arguments and forward them to the typed methods
     * above.
     */
    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadCountries((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showCountries((Void) obj);
    }
}

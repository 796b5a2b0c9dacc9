/*
 * Feeds the sectioned country list built by LoginLogSelectCountryActivity. Each ClientConfig item
 * carries its display name in channel, its section letter in sessionId and its section index in
 * retryCount. The parallel arrays sectionNames and sectionPositions map each section to its letter
 * and first row. The same instance serves as the list's scroll listener, section indexer and
 * pinned-header adapter, so the header text and state follow these fields.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
    private static final String TAG = CountryAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    /**
     * Items in list order; a null list is replaced by an empty one, so getCount is 0 rather than
     * failing.
     */
    private ArrayList items;
    /**
     * sectionNames[k] is the letter of section k and sectionPositions[k] is its first row; both
     * arrays must have the same length and order.
     */
    private String[] sectionNames;
    private int[] sectionPositions;

    public CountryAdapter(Activity activity, ArrayList items, String[] sectionNames, int[] sectionPositions) {
        this.items = items;
        this.sectionNames = sectionNames;
        this.sectionPositions = sectionPositions;
        this.inflater = LayoutInflater.from(activity);
        if (this.items == null) {
            this.items = new ArrayList();
        }
    }

    /**
     * Used by the side bar. It returns the first row of the first section whose name starts with
     * the given character, or -1 if none does; for example, with names {"A","B"} and positions
     * {0,2}, the letter B gives 2.
     */
    public int getPositionForLetter(int section) {
        for (int i = 0; i < this.sectionNames.length; i++) {
            if (this.sectionNames[i].charAt(0) == (char) section) {
                return this.sectionPositions[i];
            }
        }
        return -1;
    }

    /**
     * The pinned header shows the section letter that is stored in sessionId for the item at the
     * given position.
     */
    @Override // com.mirovik.sdaccountkey.util.view.PinnedHeaderListView.PinnedHeaderAdapter
    public void configurePinnedHeader(View v, int position, int alpha) {
        ((TextView) v).setText(((ClientConfig) this.items.get(position)).getSessionId());
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Returns 0 for a negative position, no sections or an empty list. It returns 2 when the
     * position is the row just before the next section's first row, and 1 otherwise. With
     * positions {0,3,7}, row 2 gives 2 and row 1 gives 1; a row in the last section also gives 1,
     * because section index+1 is out of range and yields -1.
     */
    @Override // com.mirovik.sdaccountkey.util.view.PinnedHeaderListView.PinnedHeaderAdapter
    public int getPinnedHeaderState(int position) {
        if (position < 0 || this.sectionNames == null || getCount() == 0) {
            return 0;
        }
        int nextSectionHeaderPos = getPositionForSection(getSectionForPosition(position) + 1);
        if (nextSectionHeaderPos == -1 || position != nextSectionHeaderPos - 1) {
            return 1;
        }
        return 2;
    }

    @Override // android.widget.SectionIndexer
    public int getPositionForSection(int sectionIndex) {
        // An index outside the array gives -1, and getPinnedHeaderState relies on that for the
        // last section.
        if (sectionIndex < 0 || sectionIndex >= this.sectionNames.length) {
            return -1;
        }
        return this.sectionPositions[sectionIndex];
    }

    @Override // android.widget.SectionIndexer
    public int getSectionForPosition(int position) {
        // The section index is the retryCount that buildCountryIndex stored on each item.
        return ((ClientConfig) this.items.get(position)).getRetryCount();
    }

    @Override // android.widget.SectionIndexer
    public Object[] getSections() {
        return this.sectionNames;
    }

    /**
     * Recycled rows are reused, so the header is set to shown or gone every time. It shows
     * only on the first item of its section.
     */
    @Override // android.widget.Adapter
    public View getView(int arg0, View convertView, ViewGroup parent) {
        CountryViewHolder holder;
        Log.d(TAG, "getView position[" + arg0 + "]");
        // A fresh row is inflated and its two TextViews are cached in a holder tag; a recycled row
        // reuses its holder.
        if (convertView == null) {
            holder = new CountryViewHolder(this);
            convertView = this.inflater.inflate(R.layout.login_log_select_country_list_item, (ViewGroup) null);
            holder.countryText = (TextView) convertView.findViewById(R.id.country_textview);
            holder.headerText = (TextView) convertView.findViewById(R.id.pinnedheader_textview);
            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }
        ClientConfig temp = (ClientConfig) this.items.get(arg0);
        if (temp != null) {
            // A row is a section's first row when that section's first position equals this row's
            // position.
            if (getPositionForSection(temp.getRetryCount()) == arg0) {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(temp.getSessionId());
            } else {
                holder.headerText.setVisibility(View.GONE);
            }
            holder.countryText.setText(temp.getChannel());
        }
        return convertView;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll tells a PinnedHeaderListView which row is first, so the header can be
        // updated through the methods above.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}

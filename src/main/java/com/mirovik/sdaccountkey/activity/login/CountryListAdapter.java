/*
 * Feeds a list of BannerItem entries, grouped into lettered sections, to a PinnedHeaderListView.
 * The caller supplies the items plus two parallel arrays: section titles and, for each section,
 * the index of its first item. getView shows a section title only on that first item, while
 * getPinnedHeaderState, onScroll and configurePinnedHeader together drive the floating header.
 * getPositionForLetter maps a side-bar letter to a list position through the same arrays.
 */
package com.mirovik.sdaccountkey.activity.login;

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
import com.mirovik.sdaccountkey.model.BannerItem;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.ArrayList;

public class CountryListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer,
        PinnedHeaderListView.PinnedHeaderAdapter {
    private static final String TAG = CountryListAdapter.class.getSimpleName();
    private ArrayList countries;
    private LayoutInflater inflater;
    private String[] sections;
    /**
     * Parallel to sections: sectionPositions[i] is the list index of the first item in section i.
     */
    private int[] sectionPositions;

    public CountryListAdapter(Activity context, ArrayList countries, String[] sections, int[] sectionPositions) {
        this.countries = countries;
        this.sections = sections;
        this.sectionPositions = sectionPositions;
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.countries == null) {
            this.countries = new ArrayList();
        }
    }

    @Override
    public int getCount() {
        return this.countries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Log.d(TAG, "getView position[" + position + "]");
        // Rows are recycled. A new row inflates the layout and keeps its two TextViews in a
        // ViewHolder tag, and a recycled row reuses them.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = this.inflater.inflate(R.layout.select_country_list_item, null);
            holder.countryText = (TextView) convertView.findViewById(R.id.country_textview);
            holder.sectionText = (TextView) convertView.findViewById(R.id.pinnedheader_textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BannerItem item = (BannerItem) this.countries.get(position);
        if (item != null) {
            // The header label shows only on the row that starts its section. For example, if
            // section 2 begins at index 7, row 7 shows the label and row 8 hides it.
            if (getPositionForSection(item.getSectionIndex()) == position) {
                holder.sectionText.setVisibility(View.VISIBLE);
                holder.sectionText.setText(item.getSectionName());
            } else {
                holder.sectionText.setVisibility(View.GONE);
            }
            // Row text is the country name followed by the dial code in brackets, e.g. name[+44].
            holder.countryText.setText(item.getCountryName() + "[+" + item.getDialCode() + "]");
        }
        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || this.sections == null || getCount() == 0) {
            return 0;
        }
        int nextPosition = getPositionForSection(getSectionForPosition(position) + 1);
        if (nextPosition == -1 || position != nextPosition - 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Each scroll lets the pinned list reconfigure its header for the first visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public Object[] getSections() {
        return this.sections;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section index is read straight from the item, so position must lie within the list.
        return ((BannerItem) this.countries.get(position)).getSectionIndex();
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections give -1, which getPinnedHeaderState depends on for the section
        // after the last one.
        if (section < 0 || section >= this.sections.length) {
            return -1;
        }
        return this.sectionPositions[section];
    }

    /**
     * The header view is cast to TextView and shows the section name of the row at position.
     */
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        ((TextView) header).setText(((BannerItem) this.countries.get(position)).getSectionName());
    }

    /**
     * A linear scan compares the first character of each section title with letter. It returns
     * that section's first row, or -1 when no title starts with the letter.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < this.sections.length; i++) {
            if (this.sections[i].charAt(0) == (char) letter) {
                return this.sectionPositions[i];
            }
        }
        return -1;
    }
}

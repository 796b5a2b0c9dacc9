/*
 * Adapter for a sectioned country list that supplies rows, a section index for fast scrolling, and
 * the state of a pinned header. Each Country carries its section number, section label, index
 * letter and position, while sectionPositions gives the first row of each section. getView shows
 * an inline header only on that first row, and onScroll asks a PinnedHeaderListView to set up its
 * floating header for the top visible row.
 */
package com.mirovik.sdaccountkey.adapter;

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
import com.mirovik.sdaccountkey.core.model.Country;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Iterator;

public class CountryListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {

    private static final String TAG = CountryListAdapter.class.getSimpleName();
	private LayoutInflater inflater;
	private ArrayList countries;
	private String[] sections;
	private int[] sectionPositions;

	public CountryListAdapter(Activity activity,ArrayList countries,String[] sections,String[] sectionlabel, int[] sectionPositions)
	{
		this.countries =countries;
		this.sections = sections;
		this.sectionPositions = sectionPositions;
		this.inflater = LayoutInflater.from(activity);
		if(this.countries==null)this.countries = new ArrayList();
	}

	/**
	 * Scans the countries in order and returns the stored position of the first one whose getS
	 * equals the character, or -1 when none matches.
	 */
	public int getPositionForChar(char value)
	{
		int sec = 0;
		Country c = null;
		Iterator itr = countries.iterator();
		while(itr.hasNext())
		{
			c= (Country)itr.next();
			if(c.getS().equals(String.valueOf(value)))
			{
				return c.getPosition() ;
			}
		}	
		Log.i("getSectionByChar","Country"+sec);
		return -1; 
	}
	@Override
	public void configurePinnedHeader(View view, int position, int alpha)
	{
		TextView tv = (TextView) view ;
		Country country = (Country) countries.get(position);
		tv.setText(country.getSectionLabel());
	}
	@Override
	public int getCount() {
		return countries.size();
	}
	@Override
	public Object getItem(int position) {
		return countries.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getPinnedHeaderState(int position)
	{
		// Returns 0 for a negative row, missing sections or an empty list. Example with
		// sectionPositions {0, 5}: if row 4's country is in section 0, the next section starts at
		// 5 and 4 == 5 - 1, so the result is 2, while row 3 gives 1. Rows in the last section give
		// 1, because the lookup for the next section returns -1.
		if (position < 0 || sections == null) return 0;
		if (getCount() == 0) return 0;
		// The header should get pushed up if the top item shown is the last item in a section for
		// a particular letter.
		int section = getSectionForPosition(position);
		int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1)
		{
			return 2;
		}
		return 1;
	}
	@Override
	public int getPositionForSection(int section) {
		// An out-of-range section gives -1, which getPinnedHeaderState reads as no next section;
		// sections must be non-null when this is called.
		if (section < 0 || section >= sections.length)
		{
			return -1;
		}
		Log.i(TAG, "getPosition" + section);
		return sectionPositions[section];
	}
	@Override
	public int getSectionForPosition(int position) {
		Country c = (Country)countries.get(position);
		return  c.getSection();
	}
	@Override
	public Object[] getSections() {
		return sections;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.d(TAG,"getView position["+position+"]");
		CountryViewHolder holder = null;
		if (convertView == null) {
			holder = new CountryViewHolder(this);
			convertView = inflater.inflate(R.layout.select_country_list_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.country_textview);
			holder.headerText = (TextView) convertView.findViewById(R.id.pinnedheader_textview);
			convertView.setTag(holder);
		} else {
			holder = (CountryViewHolder) convertView.getTag();
		}

		Country c = (Country) countries.get(position);
		if (c != null) {
			// The inline header shows only when this row is its section's first row. The GONE
			// branch is needed because a recycled row may still be showing a header.
			int headerViewId = getPositionForSection(c.getSection());
			if (headerViewId == position)
			{
				holder.headerText.setVisibility(View.VISIBLE);
				holder.headerText.setText(c.getSectionLabel());
			}
			else
			{
				holder.headerText.setVisibility(View.GONE);
			}
			holder.nameText.setText(c.getName());
		}
		return convertView;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (view instanceof PinnedHeaderListView)
		{
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
	}
}

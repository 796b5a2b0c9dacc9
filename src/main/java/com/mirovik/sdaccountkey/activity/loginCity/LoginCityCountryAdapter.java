/*
 * Feeds a sectioned list of ClientConfig rows that has a pinned header. Each row carries its own
 * section index (getRetryCount), its section label (getSessionId), its display name (getChannel)
 * and a checked flag (getLevel() == 1). sectionLabels and sectionPositions are parallel arrays
 * that give each section's label and first row. The side bar jumps through getPositionForLetter,
 * and each scroll passes the first visible position to PinnedHeaderListView.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.ArrayList;

public class LoginCityCountryAdapter extends BaseAdapter implements
				AbsListView.OnScrollListener, SectionIndexer,
				PinnedHeaderAdapter {

			private static final String TAG = LoginCityCountryAdapter.class.getSimpleName();
			private ArrayList items;
			private LayoutInflater inflater;
			private String sectionLabels[];
			private int sectionPositions[];

			public LoginCityCountryAdapter(Activity activity,
							ArrayList list, String sectionLabels[],
							int sectionPositions[]) {
					items = list;
					this.sectionLabels = sectionLabels;
					this.sectionPositions = sectionPositions;
					inflater = LayoutInflater.from(activity);
					// A null list is replaced with an empty one, so getCount returns 0 instead of
					// throwing.
					if (items == null)
							items = new ArrayList();
			}

			/**
			 * Compares the letter with the first character of each label in turn. It returns the
			 * start row of the first match, or -1 when no label starts with it. Labels must be
			 * non-empty.
			 */
			public int getPositionForLetter(int i) {
					for (int j = 0; j < sectionLabels.length; j++)
							if (sectionLabels[j].charAt(0) == (char) i)
									return sectionPositions[j];

					return -1;
			}

			@Override
			public void configurePinnedHeader(View view, int position, int alpha) {
				TextView textView = (TextView)view;
				// The header text comes from the row itself, so every row must carry its section's
				// label.
				textView.setText(((ClientConfig)items.get(position)).getSessionId());
			}

			@Override
			public int getCount() {
					return items.size();
			}

			@Override
			public Object getItem(int i) {
					return items.get(i);
			}

			@Override
			public long getItemId(int i) {
					return (long)i;
			}

			// 0: no header, 1: header shown, 2: header pushed up by the next section
			@Override
			public int getPinnedHeaderState(int i) {
				if (i < 0 || sectionLabels == null || getCount() == 0)
					return 0;
				// Example with section starts {0, 3, 7}: row 6 is in section 1 and the next
				// section starts at 7. Since 6 == 7 - 1, the result is 2 and the header is pushed
				// up. Row 5 gives 1, and rows of the last section get -1 as the next start, so
				// they also give 1.
				int j = getSectionForPosition(i);
				int k = getPositionForSection(j + 1);
				if (k == -1 || i != k - 1)
					return 1;
				else
					return 2;
			}

			@Override
			public int getPositionForSection(int section) {
					if (section < 0 || section >= sectionLabels.length)
							return -1;
					else
							return sectionPositions[section];
			}

			@Override
			public int getSectionForPosition(int i) {
					// There is no search here: the index is read from the row, so it must agree
					// with sectionPositions.
					return ((ClientConfig)items.get(i)).getRetryCount();
			}

			@Override
			public Object[] getSections() {
					return sectionLabels;
			}

			@Override
			public View getView(int position, View convertView,
							ViewGroup viewgroup) {
				CountryViewHolder holder = null;
				View view = convertView;
				Log.d(TAG, "getView position["+position+"]");
				if(convertView == null) {
					holder = new CountryViewHolder(this);
					view = inflater.inflate(R.layout.login_city_country_list_item, null);
					holder.countryText = (TextView)view.findViewById(R.id.country_textview);
					holder.headerText = (TextView)view.findViewById(R.id.pinnedheader_textview);
					holder.checkBox = (CheckBox)view.findViewById(R.id.ckCountrySelect);
					view.setTag(holder);
				} else {
					holder = (CountryViewHolder)view.getTag();
				}
				ClientConfig cityCache = (ClientConfig)items.get(position);
				if(cityCache != null) {
					holder.checkBox.setChecked(cityCache.getLevel()==1?true:false);
					// Only a section's first row shows the in-row header. Hiding it on the other
					// rows also clears headers left on recycled views.
					if(getPositionForSection(cityCache.getRetryCount())==position) {
						holder.headerText.setVisibility(View.VISIBLE);
						holder.headerText.setText(cityCache.getSessionId());					
					} else {
						holder.headerText.setVisibility(View.GONE);
					}
					holder.countryText.setText(cityCache.getChannel());
				}
				return view;
			}

			@Override
			public void onScroll(AbsListView absListView, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
					if (absListView instanceof PinnedHeaderListView)
							((PinnedHeaderListView) absListView)
											.configureHeaderView(firstVisibleItem);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
}

/*
 * Feeds the protection list of PageCache rows, grouped into sections whose labels and first rows
 * are held in two parallel lists. getSectionForPosition finds a row's section by binary search
 * over those first rows. getView uses the result to show the in-list header only on a section's
 * first row. Each bound row gets a ProtectItemClickListener that opens the detail screen for that
 * row, and each scroll passes the first visible position to PinnedHeaderListView.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.cache.PageCache;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView.PinnedHeaderAdapter;

import java.util.Arrays;
import java.util.List;

public class LoginCityProtectAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderAdapter {

	private int lastPinnedPosition = -1;
	final Context context;
	private LayoutInflater inflater = null;
	final List items;
	private List sectionLabels;
	private List sectionPositions;

	/**
	 * sectionPositions must hold Integer values in ascending order, because getSectionForPosition
	 * binary-searches them.
	 */
	public LoginCityProtectAdapter(Context context, List items,
			List sectionLabels, List sectionPositions) {
		this.context = context;
		this.items = items;
		this.sectionLabels = sectionLabels;
		this.sectionPositions = sectionPositions;
	}

	@Override
	public void configurePinnedHeader(View view, int position, int alpha) {
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0)
			return 0;
		if (lastPinnedPosition != -1 && lastPinnedPosition == position)
			return 0;
		lastPinnedPosition = -1;
		int state = 0;
		int section = getSectionForPosition(position);
		// Rows in the first section get state 0, so no pinned header is drawn for them.
		if (section == 0)
			return state;
		int nextSectionPosition = getPositionForSection(section + 1);
		// State 2 marks the last row before the next section starts; with starts [0, 4, 9],
		// position 8 gives 2. Any other row gives 1, including every row of the last section,
		// where the next start is -1.
		if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
			state = 2;
		} else {
			state = 1;
		}
		return state;
	}

	@Override
	public int getPositionForSection(int section) {
		if (section < 0 || section >= sectionLabels.size())
			return -1;
		else
			return ((Integer) sectionPositions.get(section)).intValue();
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount())
			return -1;
		// a miss yields the insertion point; the section before it holds the position
		int index = Arrays.binarySearch(sectionPositions.toArray(),
				Integer.valueOf(position));
		// Example with starts [0, 4, 9]: position 4 is found at index 1. Position 6 misses with
		// insertion point 2, so the search returns -3, and -(-3) - 2 = 1, the section that starts
		// at 4.
		return index < 0 ? (-index) - 2 : index;
	}

	@Override
	public Object[] getSections() {
		return sectionLabels.toArray();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {

		int section = getSectionForPosition(position);
		ProtectViewHolder viewHolder = null;
		View view = convertView;
		if (convertView == null) {
			view = View.inflate(context, R.layout.login_city_pro_list_item,
					null);
			viewHolder = new ProtectViewHolder(this);
			viewHolder.headerLayout = (LinearLayout) view
					.findViewById(R.id.llItemHeader);
			viewHolder.contentLayout = (RelativeLayout) view
					.findViewById(R.id.rlHeadListContent);
			viewHolder.consumeInfoLayout = (RelativeLayout) view
					.findViewById(R.id.rlConsumeInfo);
			viewHolder.nameText = (TextView) view
					.findViewById(R.id.tv_dispName);
			viewHolder.loginCountText = (TextView) view
					.findViewById(R.id.tv_address_login_count);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ProtectViewHolder) view.getTag();
		}

		PageCache pageData = (PageCache) items.get(position);

		// A marker row, whose name is the "SPECIAL" literal compared by reference, shows only the
		// header layout. Other rows show the consume-info block and their name.
		if (pageData.getName() == "SPECIAL") {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.contentLayout.setVisibility(View.GONE);
			viewHolder.consumeInfoLayout.setVisibility(View.GONE);
		} else {
			viewHolder.headerLayout.setVisibility(View.GONE);
			viewHolder.consumeInfoLayout.setVisibility(View.VISIBLE);
			viewHolder.nameText.setText(pageData.getName());
		}

		// This runs after the marker branch and sets contentLayout for every row: it is visible
		// only on a non-marker row that starts its section.
		if (getPositionForSection(section) == position
				&& pageData.getName() != "SPECIAL") {
			viewHolder.contentLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.contentLayout.setVisibility(View.GONE);
		}

		viewHolder.nameText
				.setText(((PageCache) items.get(position)).getName());
		int pageCount = pageData.getPages().size();
		// getPage() == 0 shows the text for protection being off. Otherwise the text gives the
		// number of entries in getPages(), for example 3.
		if (pageData.getPage() == 0) {
			viewHolder.loginCountText.setText("未开启保护");
		} else {
			viewHolder.loginCountText.setText("允许在" + pageCount + "个地址登录");
		}
		// A new listener is attached on every bind, so a recycled row always opens the item at its
		// current position.
		viewHolder.consumeInfoLayout.setOnClickListener(new ProtectItemClickListener(this, position));

		return view;
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (absListView instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) absListView)
					.configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}

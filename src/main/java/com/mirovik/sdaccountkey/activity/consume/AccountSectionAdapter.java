/*
 * Binds consume-protection accounts to a sectioned list with pinned headers. The accounts, the
 * section titles and the section start rows come in as parallel lists. getSectionForPosition and
 * getPositionForSection translate between rows and sections; getView uses them to decide which
 * rows show a header, and getPinnedHeaderState uses them to decide the pinned header state.
 * onScroll passes the first visible row to a PinnedHeaderListView. Each bound row gets a click
 * listener that opens the detail screen for its account.
 */
package com.mirovik.sdaccountkey.activity.consume;

import android.content.Context;
import android.util.Log;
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
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class AccountSectionAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter{
	/**
	 * Section titles; its size bounds the valid section indices in getPositionForSection.
	 */
	private List sectionNames;
	/**
	 * Start row of each section, in the same order as sectionNames; it must hold ascending
	 * Integers for the binary search in getSectionForPosition to work.
	 */
	private List sectionStarts;
	private int pinnedHeaderPosition = -1;
	private LayoutInflater inflater = null;
	/**
	 * Package-visible so AccountClickListener can start activities with it.
	 */
	Context context;
	public AccountSectionAdapter(Context c, List list, List titles, List startPositions) {
		context = c;
		accounts = list;
		inflater = LayoutInflater.from(context);
		sectionNames = titles;
		sectionStarts = startPositions;
	}
	/**
	 * Items are cast to ConsumeProtectInfo when bound; AccountClickListener also reads this list
	 * directly.
	 */
	List accounts = null;
	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int arg0) {
		return accounts.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		final int section = getSectionForPosition(position);
		//重用convertView
		AccountViewHolder viewHolder;
		if (view == null) {//重新创建ConverView并设置缓存
		         
               viewHolder = new AccountViewHolder(this);
               view = inflater.inflate(R.layout.consume_pro_list_item, null);
               
               viewHolder.headerLayout = (LinearLayout) view.findViewById(R.id.llItemHeader);
				viewHolder.headerContent = (RelativeLayout) view.findViewById(R.id.rlHeadListContent);
               viewHolder.nameText = (TextView) view.findViewById(R.id.tv_dispName);
               viewHolder.countText = (TextView) view.findViewById(R.id.tv_address_login_count);
               viewHolder.infoLayout = (RelativeLayout) view.findViewById(R.id.rlConsumeInfo);
               
               //将viewHolder存到convertView的tag中。
               view.setTag(viewHolder);
          }else {/*ConvertView存在，通过tag获取viewHolder*/
          	viewHolder = (AccountViewHolder) view.getTag();
          }
		/**
		 * 设置帐号
		 */
		ConsumeProtectInfo info = (ConsumeProtectInfo)accounts.get(position);
		// A row marked SPECIAL shows only its header block and hides the account info.
		if (info.getDisplayName() == "SPECIAL") {
			viewHolder.headerLayout.setVisibility(View.VISIBLE);
			viewHolder.headerContent.setVisibility(View.GONE);
			viewHolder.infoLayout.setVisibility(View.GONE);
		} else {
			viewHolder.headerLayout.setVisibility(View.GONE);
			viewHolder.infoLayout.setVisibility(View.VISIBLE);

			viewHolder.nameText.setText(info.getDisplayName());
		}
		
		/**
		 * make the header visible
		 */
		int pos = position;
		Log.i("make", "position:" + pos + "  ");
		
		// Header content appears only on the first row of a section. With sectionStarts [0, 3],
		// rows 0 and 3 show it and rows 1, 2 and 4 hide it, unless the row is marked SPECIAL.
		if (getPositionForSection(section) == pos && (info.getDisplayName() != "SPECIAL")) {
			viewHolder.headerContent.setVisibility(View.VISIBLE);
		} else {
			viewHolder.headerContent.setVisibility(View.GONE);
		}
		// Set for both branches above, so SPECIAL rows also carry the name text even though their
		// info block is hidden.
		viewHolder.nameText.setText(info.getDisplayName());
		
		/**
		 * 设置保护游戏数量
		 */
		int c = info.getConsumeGameList().size();
		// Status 0 means protection is off; any other value shows how many games the account
		// allows, for example 2 from a two-item getConsumeGameList.
		if (info.getConsumeProtectStatus() == 0) {
			viewHolder.countText.setText("未开启保护");
		} else {
			viewHolder.countText.setText("已开启保护，只允许" + c + "款应用消费点券");
		}
		
		final int p = position;
		// A new listener is set on every bind so that a reused row's click targets the position it
		// shows now.
		viewHolder.infoLayout.setOnClickListener(new AccountClickListener(this, p));
		return view;
	}
	
	/**
	 * Returns 0 (no header) for a negative position, for the remembered row or for section 0. It
	 * returns 2 for the last row before the next section starts and 1 otherwise. With starts [0,
	 * 3, 6], row 5 gives 2, row 4 gives 1 and row 1 gives 0.
	 */
	@Override
	public int getPinnedHeaderState(int position) {
		if (position < 0) {
			return 0;
		}

		if (pinnedHeaderPosition != -1
				&& pinnedHeaderPosition == position) {
			return 0;
		}
		
		pinnedHeaderPosition = -1;

		final int section = getSectionForPosition(position);
		
		if (section == 0) {
			return 0;
		}
		
		final int nextSectionPosition = getPositionForSection(section + 1);
		if (nextSectionPosition != -1
				&& position == nextSectionPosition - 1) {
			return 2;
		}

		return 1;
	}


	@Override
	public void configurePinnedHeader(View v, int position, int alpha) {
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		// The -1 result tells getPinnedHeaderState that no next section exists.
		if (sectionIndex < 0 || sectionIndex >= sectionNames.size()) {
			return -1;
		}

		return (Integer) sectionStarts.get(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		if (position < 0 || position >= getCount()) {
			return -1;
		}

		// For a miss, binarySearch returns -(insertion point)-1, so -index-2 is the section whose
		// start comes before the row. With starts [0, 3, 6], row 4 gives index -3, and -(-3)-2 =
		// 1. Row 3 is found directly at index 1.
		int index = Arrays.binarySearch(sectionStarts.toArray(), position);
		return index >= 0 ? index : -index - 2;
	}

	@Override
	public Object[] getSections() {
		return sectionNames.toArray();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only a PinnedHeaderListView receives header updates; other list types are ignored.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		
	}
}

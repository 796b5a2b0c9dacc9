/*
 * Feeds the gcoin PinnedHeaderListView, whose rows are GcoinItem objects split into sections.
 * sectionPositions holds the first row index of each section, and getSectionForPosition and
 * getPositionForSection translate between rows and sections for both SectionIndexer and the
 * pinned-header state. getView shows the row named SPECIAL as a summary block and other rows as
 * accounts with balances, and onScroll lets the list reposition its header.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

/**
 * gcoin adapter
 */
public class GcoinPinnedHeaderAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, SectionIndexer,
		PinnedHeaderListView.PinnedHeaderAdapter {

	// 填充布局
	private LayoutInflater inflater;
	// 保存所有Items
	List items;

	// Section信息
	private List sections;
	/**
	 * Must be sorted ascending and as long as sections, since getPositionForSection bounds-checks
	 * against sections but reads this list, and getSectionForPosition binary-searches it.
	 */
	private List sectionPositions;
	private int pinnedPosition = -1;
	Context context;

	public GcoinPinnedHeaderAdapter(final Context context, final List items, final List sections, final List sectionPositions) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.sections = sections;
		this.sectionPositions = sectionPositions;
	}

    public void configurePinnedHeader(View view, int position, int alpha) {
    }

    public int getCount() {
		return items.size();
	}

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
		return position;
	}

    /**
     * Returns 0 for a negative row or a row in section 0, 2 for the last row before the next
     * section starts, else 1. With sectionPositions [0,3,7]: row 6 is in section 1 and section 2
     * starts at 7, so 2; row 4 gives 1; row 8 is in section 2, which has no next section, so 1.
     */
    public int getPinnedHeaderState(int position) {
		if (position < 0) {
			return 0;
		}

		if (pinnedPosition == -1 || pinnedPosition != position) {
			pinnedPosition = -1;

			int section = getSectionForPosition(position);

			if (section == 0) {
				return 0;
			}

			int nextPosition = getPositionForSection(section + 1);

			if (nextPosition != -1 && position == nextPosition - 1) {
				return 2;
			}
			return 1;
		}

		return 0;
	}

    public int getPositionForSection(int section) {
        if (section >= 0 && section < sections.size()) {
			return ((Integer) sectionPositions.get(section)).intValue();
        } else {
            return -1;
        }
    }

    public int getSectionForPosition(int position) {
        int section = -1;
        if (position >= 0 && position < getCount()) {
            // Arrays.binarySearch returns -(insertion point)-1 when the row is not a section
            // start, so -index-2 is the section before it: with [0,3,7], row 4 gives -3 and
            // section 1, and a row before the first start gives -1.
            int index = Arrays.binarySearch(sectionPositions.toArray(), Integer.valueOf(position));
            section = index >= 0 ? index : -index - 2;
        }
        return section;
    }

    public Object[] getSections() {
        return sections.toArray();
    }

    public View getView(int position, View view, ViewGroup pareant) {
        final int curSection = getSectionForPosition(position);
        MineItemHolder mineItemHolder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.gcoin_pinned_header_list_item, null);
            mineItemHolder = new MineItemHolder(this);
            mineItemHolder.layoutUserInfo = (RelativeLayout) view.findViewById(R.id.rlPinnedHeaderDetail);
            mineItemHolder.layoutBalance = (RelativeLayout) view.findViewById(R.id.llGcoinDetail);
            mineItemHolder.layoutRecharge = (RelativeLayout) view.findViewById(R.id.rlPinnedHeaderTitle);
            mineItemHolder.layoutTransfer = (RelativeLayout) view.findViewById(R.id.rlPinnedHeaderItem);
            mineItemHolder.textTitle = (TextView) view.findViewById(R.id.tvAccountTotalNum);
            mineItemHolder.textSubtitle = (TextView) view.findViewById(R.id.tvAccountName);
            mineItemHolder.textValue = (TextView) view.findViewById(R.id.tvAccountNum);
            mineItemHolder.imageArrow = (ImageView) view.findViewById(R.id.ivRecharge);
            mineItemHolder.imageIcon = (ImageView) view.findViewById(R.id.ivTrans);
            view.setTag(mineItemHolder);
        } else {
            mineItemHolder = (MineItemHolder) view.getTag();
        }

        final GcoinItem gcoinItem = (GcoinItem) items.get(position);

        // The marker row is matched by reference to the "SPECIAL" literal that GcoinQueryCallback
        // assigns; string literals are interned, so that instance compares equal, while an equal
        // string built at runtime would not.
        if (gcoinItem.getItem().getAccountName() == "SPECIAL") {
            mineItemHolder.layoutUserInfo.setVisibility(View.VISIBLE);
            mineItemHolder.layoutRecharge.setVisibility(View.GONE);
            mineItemHolder.layoutTransfer.setVisibility(View.GONE);
            // The summary shows the position number that GcoinQueryCallback stored in the item.
            mineItemHolder.textTitle.setText(""+gcoinItem.getPosition());
        } else {
            mineItemHolder.layoutUserInfo.setVisibility(View.GONE);
            mineItemHolder.layoutRecharge.setVisibility(View.VISIBLE);
            mineItemHolder.layoutTransfer.setVisibility(View.VISIBLE);
            mineItemHolder.textSubtitle.setText(gcoinItem.getItem().getAccountName());
            mineItemHolder.textValue.setText("" + gcoinItem.getItem().getBalance());
        }

        final int sectionPosition = getPositionForSection(curSection);
        // layoutRecharge is shown only on a section's first row and never on the marker; a row
        // whose section is -1 finds no start position and hides it.
        if ((sectionPosition == position) && (gcoinItem.getItem().getAccountName() != "SPECIAL")) {
            mineItemHolder.layoutRecharge.setVisibility(View.VISIBLE);
        } else {
            mineItemHolder.layoutRecharge.setVisibility(View.GONE);
        }

        // New listeners are made on every bind so a recycled view always carries the position of
        // the row it now shows.
        mineItemHolder.layoutBalance.setOnClickListener(new TransferRecordClickListener(this));
        mineItemHolder.imageArrow.setOnClickListener(new RechargeClickListener(this, position));
        mineItemHolder.imageIcon.setOnClickListener(new TransferClickListener(this, position));

        return view;
    }

    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) listView).configureHeaderView(firstVisibleItem);
		}
	}

    public void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}

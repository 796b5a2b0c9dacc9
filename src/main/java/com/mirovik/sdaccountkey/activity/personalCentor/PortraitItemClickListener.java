/*
 * Grid click listener for one page of the portrait chooser; position holds that page's index, not
 * a cell position.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;
import android.widget.AdapterView;

class PortraitItemClickListener implements AdapterView.OnItemClickListener {
  final TXZChooseDefaultPortraitActivity activity;
  final int position;

  PortraitItemClickListener(TXZChooseDefaultPortraitActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * Turns the clicked cell into a global index, e.g. page 2, cell 3 gives 27. It stores that in
   * the static selectedIndex that PortraitGridAdapter compares against, then asks the activity's
   * adapter to redraw the shades.
   */
  @Override
  public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
    // 每页 12 个头像
    TXZChooseDefaultPortraitActivity.selectedIndex = this.position * 12
        + pos;
    activity.adapter.notifyDataSetChanged();
  }
}

/*
 * Receives the outcome of loading the game list and sets up the list screen. On failure it hides
 * the progress bar and shows a toast. On a non-empty list it stores the data, builds the sectioned
 * adapter, and wires the pinned header, divider, row clicks and side index bar. A successful load
 * that returns an empty list changes nothing and leaves the progress bar showing.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.adapter.CountryListAdapter;
import com.mirovik.sdaccountkey.gamelist.GameListCallback;

import java.util.List;

class GaskGameListLoadCallback
  implements GameListCallback
{
  final GaskGameList gameList;

  GaskGameListLoadCallback(GaskGameList paramGaskGameList)
  {
    this.gameList = paramGaskGameList;
  }

  @Override
  public void onResult(boolean paramBoolean1, boolean paramBoolean2, List paramList)
  {
    Log.i(GaskGameList.TAG, "完成加载");
    // Only the second flag decides success; the first flag is never read.
    if (!paramBoolean2)
    {
      this.gameList.progressBar.setVisibility(View.GONE);
      GaskHelper.showShortToast(this.gameList, "更新游戏列表失败");
    }
    else if (paramList.size() != 0)
    {
      // The adapter below is built after this call from the screen's countries, sections,
      // sectionPositions and sectionTotals fields.
      this.gameList.setGameList(paramList);
      this.gameList.progressBar.setVisibility(View.GONE);
      this.gameList.countryAdapter = new CountryListAdapter(this.gameList, this.gameList.countries, this.gameList.sections, this.gameList.sectionPositions, this.gameList.sectionTotals);
      this.gameList.listView.setAdapter(this.gameList.countryAdapter);
      // A transparent cache hint and selector keep rows from showing a colored background while
      // scrolling or when pressed.
      this.gameList.listView.setCacheColorHint(Color.parseColor("#00000000"));
      this.gameList.listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
      // The same adapter instance also serves as the list's scroll listener.
      this.gameList.listView.setOnScrollListener(this.gameList.countryAdapter);
      View localView = LayoutInflater.from(this.gameList).inflate(R.layout.select_country_list_item_pinnedheader, this.gameList.listView, false);
      this.gameList.listView.setPinnedHeaderView(localView);
      this.gameList.listView.setDivider(this.gameList.getResources().getDrawable(R.drawable.set_line));
      // The row listener keeps the loaded list so it can turn a tapped name into a game number.
      this.gameList.listView.setOnItemClickListener(new GameItemClickListener(this, paramList));
      this.gameList.sideBar.setVisibility(View.VISIBLE);
      this.gameList.sideBar.setListView(this.gameList.listView);
    }
  }
}

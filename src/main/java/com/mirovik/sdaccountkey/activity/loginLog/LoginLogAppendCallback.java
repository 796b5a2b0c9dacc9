/*
 * Handles a load-more page response by stopping both list indicators and appending records to the
 * fragment's shared static list, but only on code 0 with a non-empty page. Pull-to-load is turned
 * back on only for a page of 20 or more, so a page of 7 ends paging. The fragment then refreshes
 * its views and reports the code.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class LoginLogAppendCallback
  implements ListCallback
{
	final LoginLogFragment fragment;
  LoginLogAppendCallback(LoginLogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(int paramInt, String paramString, List paramList)
  {
    this.fragment.hideProgressDialog();
    this.fragment.listView.stopLoadMore();
    this.fragment.listView.stopRefresh();
    this.fragment.listView.setPullRefreshEnable(true);
    this.fragment.listView.setPullLoadEnable(false);
    if ((paramInt == 0) && (paramList != null) && (!paramList.isEmpty()))
    {
      // a full page means more records may follow
      if (paramList.size() >= 20)
        this.fragment.listView.setPullLoadEnable(true);
      LoginLogFragment.records.addAll(paramList);
    }
    this.fragment.updateLoadState();
    this.fragment.updateListViews();
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.handleResult(paramInt, paramString);
  }
}

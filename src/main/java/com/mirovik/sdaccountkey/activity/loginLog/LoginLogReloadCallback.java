/*
 * Handles a full reload response: it stops the indicators, stamps the refresh time as HH:mm, and
 * clears the fragment's shared record list before refilling it from a successful non-empty page.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.net.ListCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class LoginLogReloadCallback
  implements ListCallback
{
	final LoginLogFragment fragment;
  LoginLogReloadCallback(LoginLogFragment fragment)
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
    SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("HH:mm");
    this.fragment.listView.setRefreshTime(localSimpleDateFormat.format(new Date()));
    // The list is cleared even when the request failed or returned nothing, so a failed refresh
    // leaves no old records on screen.
    LoginLogFragment.records.clear();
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
    // onListReloaded runs after the adapter is notified and before the result code is reported.
    this.fragment.onListReloaded();
    this.fragment.handleResult(paramInt, paramString);
  }
}

/*
 * Connects the XListView pull gestures to the fragment: pulling up calls loadMore and pulling down
 * calls refresh.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.quararex.whq.android.view.xlistview.XListView;

class LoginLogListViewListener
  implements XListView.IXListViewListener
{
	final LoginLogFragment fragment;
  LoginLogListViewListener(LoginLogFragment fragment)
  {
    this.fragment=fragment;
  }

  @Override
  public void onLoadMore()
  {
    this.fragment.loadMore();
  }

  @Override
  public void onRefresh()
  {
    this.fragment.refresh();
  }
}

/*
 * Opens the detail screen for a tapped login record, logging an analytics event first.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.view.View;
import android.widget.AdapterView;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.model.PostRecord;

class LoginLogItemClickListener
  implements AdapterView.OnItemClickListener
{
	final LoginLogFragment fragment;
	LoginLogItemClickListener(LoginLogFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // the first row is the list header
    if (paramInt > 0)
    {
      // The list position is shifted by one to index the adapter, so a tap at position 3 opens
      // record 2, and that same index is handed to the detail screen.
      int pos = paramInt - 1;
      PostRecord localPostRecord = (PostRecord)fragment.adapter.getItem(pos);
      if (localPostRecord != null)
      {
    	AkApplication.getAccountStore().sendEvent("登录日志","登录日志详情-从登录日志进入");
    	LoginLogDetailActivity_.intentBuilder(this.fragment.getActivity()).setDataIndex(pos).start();
      }
    }
  }

}

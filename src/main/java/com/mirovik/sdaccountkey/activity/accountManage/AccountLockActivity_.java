/*
 * Wires the views and services into AccountLockActivity and routes list refreshes through the main
 * thread. In onCreate, its own OnViewChangedNotifier is installed just long enough for
 * injectFields to register this activity and create accountService. setContentView then notifies
 * the listener, so onViewChanged binds listView and sets the action bar title. refreshList is
 * overridden to post work to a main-looper Handler, while loadData reaches the base refreshList
 * directly.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.DeviceInitializer;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountLockActivity_
  extends AccountLockActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted runnables run on the UI thread whichever thread calls
   * refreshList.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  
  public static AccountLockIntentBuilder builder(Fragment paramFragment)
  {
    return new AccountLockIntentBuilder(paramFragment);
  }
  
  private void injectFields(Bundle paramBundle)
  {
    // Registers with whichever notifier is current, which onCreate has just set to injector;
    // calling this outside that window would register elsewhere.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.accountService = DeviceInitializer.create(this);
  }
  
  /**
   * Runs after every setContentView overload, so it re-binds listView by id each time a layout is
   * set.
   */
  public void onViewChanged(HasViews paramHasViews)
  {
    this.listView = ((PinnedHeaderListView)paramHasViews.findViewById(R.id.AccountLockListView));
    initActionBarTitle();
  }
  
  /**
   * Static entry point that lets another class reach the private loadData.
   */
  static void loadData(AccountLockActivity_ activity)
  {
    activity.loadData();
  }

  private void loadData()
  {
    // Calls the superclass version so the refresh runs right away instead of being posted again
    // through the override below.
    super.refreshList();
  }

  public void refreshList()
  {
    this.handler.post(new AccountLockInitRunnable(this));
  }
  
  public void onCreate(Bundle paramBundle)
  {
    // replaceNotifier returns the previous notifier, which is restored once super.onCreate has
    // run.
    OnViewChangedNotifier localActivityInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localActivityInjector);
    // Set after the notifier is restored; notifyViewChanged on injector then triggers
    // onViewChanged.
    setContentView(R.layout.account_lock);
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Route the back key to onBackPressed on SDK levels below 5
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.injector.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.injector.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.injector.notifyViewChanged(this);
  }
}

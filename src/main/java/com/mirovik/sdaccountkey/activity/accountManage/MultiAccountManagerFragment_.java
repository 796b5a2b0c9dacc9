/*
 * Binds the views of MultiAccountManagerFragment and runs its initViews once the fragment's view
 * exists. onCreate installs a private notifier while injectFields registers this fragment and
 * creates accountApi. onCreateView keeps the inflated root in contentView, and findViewById
 * searches it. onViewCreated then notifies the listener, which binds the list and footer, attaches
 * the footer click listener and calls initViews. onDestroyView clears contentView.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.DeviceInitializer;
import com.quararex.whq.android.view.xlistview.XListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MultiAccountManagerFragment_
  extends MultiAccountManagerFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Root view used by findViewById; null before onCreateView and after onDestroyView.
   */
  private View contentView;
  
  private void injectFields(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // initViews later assigns a new AccountApiClient to this same field.
    this.accountApi = DeviceInitializer.create(getActivity());
  }
  
  public void onViewChanged(HasViews paramHasViews)
  {
    this.addAccountView = ((LinearLayout)paramHasViews.findViewById(R.id.llAddAccountView));
    this.recordListView = ((XListView)paramHasViews.findViewById(R.id.lvRecordList));
    // The footer is optional in the layout; without it, no click listener is attached.
    if (this.addAccountView != null) {
      this.addAccountView.setOnClickListener(new FragmentRefreshClickListener(this));
    }
    initViews();
  }
  
  public View findViewById(int paramInt)
  {
    // Returns null whenever no view is held, so lookups made before onCreateView or after
    // onDestroyView give null.
    return this.contentView == null ? null : this.contentView.findViewById(paramInt);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    OnViewChangedNotifier localActivityInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localActivityInjector);
  }
  
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Uses the base class's view if it returns one; otherwise inflates the account-manage layout
    // without attaching it to the container.
    this.contentView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    if (this.contentView == null) {
      this.contentView = paramLayoutInflater.inflate(R.layout.txz_account_manage_frag, paramViewGroup, false);
    }
    return this.contentView;
  }
  
  public void onDestroyView()
  {
    this.contentView = null;
    super.onDestroyView();
  }
  
  public void onViewCreated(View paramView, Bundle paramBundle)
  {
    super.onViewCreated(paramView, paramBundle);
    // Notifying after the view exists ensures onViewChanged finds the list and footer through
    // contentView.
    this.injector.notifyViewChanged(this);
  }
}

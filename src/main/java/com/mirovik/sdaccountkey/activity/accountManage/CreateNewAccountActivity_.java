/*
 * Binds the three input fields of CreateNewAccountActivity and then runs its initViews. During
 * onCreate a private OnViewChangedNotifier is installed so injectFields can register this
 * activity, then the previous notifier is restored. The layout is then set, and each
 * setContentView overload notifies the listener, which starts onViewChanged.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateNewAccountActivity_
  extends CreateNewAccountActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Owned by this instance; each setContentView call notifies only listeners registered on it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  
  public static CreateAccountIntentBuilder builder(Context paramContext)
  {
    return new CreateAccountIntentBuilder(paramContext);
  }
  
  private void injectFields(Bundle paramBundle)
  {
    // Works only while injector is the current notifier, which onCreate arranges.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  /**
   * Field lookups must come before initViews, because submit and the rest of the base class read
   * these fields.
   */
  public void onViewChanged(HasViews paramHasViews)
  {
    this.verifyCodeInput = ((EditText)paramHasViews.findViewById(R.id.et_input_verify_code));
    this.staticPwdInput = ((EditText)paramHasViews.findViewById(R.id.et_static_pwd));
    this.accountNameInput = ((EditText)paramHasViews.findViewById(R.id.et_account_name));
    // Because this runs on each setContentView, a second layout change would run initViews again
    // and create a new RegisterApi.
    initViews();
  }
  
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier is kept and restored after super.onCreate, so registrations in between
    // go to injector.
    OnViewChangedNotifier localActivityInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localActivityInjector);
    // Setting the layout here fires onViewChanged, so views and registerApi are ready before
    // onResume.
    setContentView(R.layout.txz_create_new_account);
  }
  
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Route the back key to onBackPressed on SDK levels below 5
    if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    // The key event still reaches the base class even after onBackPressed has been called.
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

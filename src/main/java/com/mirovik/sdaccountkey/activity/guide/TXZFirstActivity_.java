/*
 * Creates the login-jump checker and calls logAppInfo once the first-screen layout is set.
 * onCreate installs its own notifier, runs initServices, calls the parent's onCreate, restores the
 * previous notifier and then sets the layout. The resulting notification calls onViewChanged,
 * which runs logAppInfo. intentBuilder gives callers a FirstGuideStarter.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.LoginJumpApiInstance;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZFirstActivity_ extends TXZFirstActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public static FirstGuideStarter intentBuilder(Context context) {
		return new FirstGuideStarter(context);
	}

    private void initServices(Bundle savedInstanceState) {
        // Created before super.onCreate and before the layout is set, so startupChecker exists
        // when the notification reaches logAppInfo.
        this.startupChecker = LoginJumpApiInstance.create(this);

      // Registers on injector, which onCreate made the current notifier just before this call.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

  @Override
  public void onViewChanged(HasViews container)
  {
    // Runs after every setContentView, so each content change logs again and sends another
    // login-jump request.
    logAppInfo();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
    
	this.initServices(savedInstanceState);

    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    // Set in onCreate, before onResume, so the views that onResume and bindViews look up already
    // exist.
    setContentView(R.layout.txz_first);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Below SDK 5 onBackPressed is not called by the framework, so a first, non-repeated back
	  // press calls it here.
	  if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
	  }
	  return super.onKeyDown(keyCode, event);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
	  super.setContentView(view);
	  this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
	  super.setContentView(view, params);
	  this.injector.notifyViewChanged(this);
  }
}

/*
 * Runs setupViews once the finish layout is set. onCreate swaps in its own notifier, registers
 * this activity on it, runs the parent's onCreate, restores the previous notifier and then sets
 * the layout. Each setContentView overload notifies the listener, and onViewChanged calls
 * setupViews. That also sets the context field the parent's preference calls need.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZLoadGuidNewFinishActivity_ extends TXZLoadGuidNewFinishActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void bindInjector(Bundle savedInstanceState) {
    	// Registers on injector, which onCreate made the current notifier just before this call.
    	OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews container) {
        // Runs after every setContentView, so replacing the content view repeats the lookups and
        // listener setup.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
      bindInjector(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previous);
      // Once this returns, setupViews has run and context is set.
      setContentView(R.layout.txz_load_guid_new_finish);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Below SDK 5 a first, non-repeated back press calls onBackPressed here.
    	if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      		onBackPressed();
    	}
    	return super.onKeyDown(keyCode, event);  
    }

    @Override
    public void setContentView(int layoutResID) {
    	super.setContentView(layoutResID);
    	injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
    	super.setContentView(view);
    	injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    	super.setContentView(view, params);
    	injector.notifyViewChanged(this);
    }
    
}

/*
 * Sets up the prefix settings page. onCreate makes this instance's notifier current while init_
 * registers the activity as listener. After the parent onCreate it restores the previous notifier
 * and sets the txz_set_startpwd_layout layout. Any setContentView call notifies the listener, and
 * onViewChanged then finds the modify and delete rows and calls initViews.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.accountkey.app.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZSetPrefixActivity_ extends TXZSetPrefixActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.txz_set_startpwd_layout);
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Below SDK level ECLAIR, the first back press (repeat count 0) calls
                // onBackPressed. The case falls into default, and super always sees the key too.
                if (event.getRepeatCount() == 0 && SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR) {
                    onBackPressed();
                }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
  public void onViewChanged(HasViews hasViews) {
    modifyLayout = (RelativeLayout)hasViews.findViewById(com.accountkey.app.R.id.modify_pwd_layout);
    deleteLayout = (RelativeLayout)hasViews.findViewById(com.accountkey.app.R.id.delete_pwd_layout);
    // initViews must follow the two lookups, because it sets listeners, texts and icons on both
    // rows.
    initViews();
  }
}

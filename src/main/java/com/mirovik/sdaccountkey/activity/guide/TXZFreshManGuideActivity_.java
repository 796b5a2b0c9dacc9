/*
 * Binds the step-dot views once the guide layout is set, then starts the guide. onCreate installs
 * its own notifier, registers this activity as a listener, runs the parent's onCreate, restores
 * the previous notifier and sets the guide layout. The resulting notification calls onViewChanged,
 * which looks up the six dot images and their container before calling showGuide, since showGuide
 * and updateStepDots use those fields.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZFreshManGuideActivity_ extends TXZFreshManGuideActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  private void bindInjector(Bundle savedInstanceState) {
    // Registers on injector, which onCreate made current just before this call.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews container) {
    // These lookups must come before showGuide, which hides loadingDot6 immediately; page changes
    // later update the rest. An id absent from the layout leaves its field null.
    this.loadingDot6 = ((ImageView) container.findViewById(R.id.loading_6_imageview));
    this.loadingDot3 = ((ImageView) container.findViewById(R.id.loading_3_imageview));
    this.loadingDot2 = ((ImageView) container.findViewById(R.id.loading_2_imageview));
    this.loadingLayout = ((LinearLayout) container.findViewById(R.id.loading_relativelayout));
    this.loadingDot1 = ((ImageView) container.findViewById(R.id.loading_1_imageview));
    this.loadingDot5 = ((ImageView) container.findViewById(R.id.loading_5_imageview));
    this.loadingDot4 = ((ImageView) container.findViewById(R.id.loading_4_imageview));

    // Runs after every setContentView, so replacing the content view rebuilds the pages and
    // adapter.
    showGuide();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
    bindInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previous);
    // Set after the notifier swap. injector keeps the listener, so this call binds the dots and
    // shows the guide.
    setContentView(R.layout.txz_fresh_man_guide);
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
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }
}

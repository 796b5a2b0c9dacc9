/*
 * Intent builder for TXZChooseDefaultPortraitActivity_ that can start from a Context or from a
 * support Fragment. When built from a Fragment, startForResult goes through that fragment, so the
 * fragment receives the result.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * 跳转到当前页面的 Intent Builder. <br>
 */

public class DefaultPortraitIntentBuilder extends ActivityIntentBuilder {

  private Fragment fragment;

  public DefaultPortraitIntentBuilder(Context context) {
    super(context, TXZChooseDefaultPortraitActivity_.class);
  }

  public DefaultPortraitIntentBuilder(Fragment fragment) {
    super(fragment.getActivity(), TXZChooseDefaultPortraitActivity_.class);
    this.fragment = fragment;
  }

  /**
   * 跳转
   *
   * @param requestCode 回调标识
   */
  @Override
  public void startForResult(int requestCode) {
    // fragment stays null when the Context constructor is used, so that path falls back to the
    // base builder.
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }
}

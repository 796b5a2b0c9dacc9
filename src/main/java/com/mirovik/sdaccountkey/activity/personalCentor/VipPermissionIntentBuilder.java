/*
 * Intent builder for TXZPersonalVipPermissionActivity_, built from a Context. startForResult sends
 * the intent through a Fragment when one is set, and otherwise through the base builder.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

/**
 * 跳转到当前页面的 Intent Builder. <br>
 */

public class VipPermissionIntentBuilder extends ActivityIntentBuilder {

  private Fragment fragment;

  public VipPermissionIntentBuilder(Context context) {
    super(context, TXZPersonalVipPermissionActivity_.class);
  }


  /**
   * 跳转
   *
   * @param requestCode 回调标识
   */
  @Override
  public void startForResult(int requestCode) {
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }

}

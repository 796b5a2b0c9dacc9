/*
 * Intent builder for TXZKeyLoginActivity_ that can be created from a Context or a Fragment. With
 * the Fragment constructor, startForResult goes through fragment.startActivityForResult, so the
 * result comes back to that fragment. Otherwise the base builder starts the activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TXZKeyLoginActivityBuilder extends ActivityIntentBuilder {
  private Fragment fragment;

  public TXZKeyLoginActivityBuilder(Context context) {
    super(context, TXZKeyLoginActivity_.class);
  }

  public TXZKeyLoginActivityBuilder(Fragment fragment) {
    super(fragment.getActivity(), TXZKeyLoginActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public void startForResult(int requestCode) {
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }

}

package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

public class TXZKeyLoginActivityBuilder extends org.a.a.a.a {
  private Fragment fragment;

  public TXZKeyLoginActivityBuilder(Context context) {
    super(context, TXZKeyLoginActivity_.class);
  }

  /**
   * Uses the fragment's host activity as the context, so the fragment must already be attached.
   */
  public TXZKeyLoginActivityBuilder(Fragment fragment) {
    super(fragment.getActivity(), TXZKeyLoginActivity_.class);
    this.fragment = fragment;
  }

  @Override
  public void a(int requestCode) {
    // When built from a fragment, starting through it sends the result back to that fragment
    // rather than to the host activity.
    if (fragment != null) {
      fragment.startActivityForResult(b, requestCode);
    } else {
      super.a(requestCode);
    }
  }

}

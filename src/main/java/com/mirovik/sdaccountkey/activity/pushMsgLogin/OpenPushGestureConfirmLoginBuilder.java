/*
 * Intent builder that starts OpenPushGestureConfirmLogin_ with the account to confirm as an extra.
 * startForResult goes through fragment when it is set, and otherwise through the base builder.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.account.AccountInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OpenPushGestureConfirmLoginBuilder extends ActivityIntentBuilder<OpenPushGestureConfirmLoginBuilder> {
  private Fragment fragment;

  public OpenPushGestureConfirmLoginBuilder(Context context) {
    super(context, OpenPushGestureConfirmLogin_.class);
  }

  /**
   * Returns the same builder so calls can chain.
   */
  public OpenPushGestureConfirmLoginBuilder setConfirmDisplayContent(AccountInfo confirmDisplayContent) {
    // The value is stored under the key confirmDisplayContent, so the receiving side must read
    // that same key.
    return super.extra("confirmDisplayContent", confirmDisplayContent);
  }

  @Override
  public void startForResult(int requestCode) {
    // Starting through a fragment sends the result to that fragment's onActivityResult instead of
    // the host activity's.
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }

}

/*
 * Intent builder that starts OpenPushSlideConfirmLogin_ with the account to confirm as an extra.
 * startForResult goes through fragment when it is set, and otherwise through the base builder.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.account.AccountInfo;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class OpenPushSlideConfirmLoginBuilder extends ActivityIntentBuilder<OpenPushSlideConfirmLoginBuilder> {
  private Fragment fragment;

  public OpenPushSlideConfirmLoginBuilder(Context context) {
    super(context, OpenPushSlideConfirmLogin_.class);
  }

  /**
   * Returns the same builder so calls can chain.
   */
  public OpenPushSlideConfirmLoginBuilder setConfirmDisplayContent(AccountInfo confirmDisplayContent) {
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

/*
 * Intent builder that starts TxzLoginPromotionActivity_ with the promotion account and message
 * text as extras. startForResult uses fragment when it is set, and otherwise falls back to the
 * base builder.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.UserAccount;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class TxzLoginPromotionActivityBuilder extends ActivityIntentBuilder<TxzLoginPromotionActivityBuilder> {
  private Fragment fragment;

  public TxzLoginPromotionActivityBuilder(Context context) {
    super(context, TxzLoginPromotionActivity_.class);
  }

  /**
   * Each setter returns the same builder so calls can chain. The string is the key the value is
   * passed under.
   */
  public TxzLoginPromotionActivityBuilder setLoginPromotion(UserAccount loginPromotion) {
    return super.extra("loginPromotion", loginPromotion);
  }

  public TxzLoginPromotionActivityBuilder setMsgContent(String msgContent) {
    return super.extra("msgContent", msgContent);
  }

  @Override
  public void startForResult(int requestCode) {
    // Starting through a fragment sends the result to that fragment's onActivityResult instead of
    // the hosting activity's.
    if (fragment != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      super.startForResult(requestCode);
    }
  }

}

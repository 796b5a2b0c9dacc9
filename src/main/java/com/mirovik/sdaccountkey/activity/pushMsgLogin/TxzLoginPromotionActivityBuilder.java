package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.mirovik.sdaccountkey.model.UserAccount;

public class TxzLoginPromotionActivityBuilder extends org.a.a.a.a {
  private Fragment fragment;

  public TxzLoginPromotionActivityBuilder(Context context) {
    super(context, TxzLoginPromotionActivity_.class);
  }

  /**
   * Each setter casts the superclass result back to this builder so calls can chain. The string is
   * the key the value is passed under.
   */
  public TxzLoginPromotionActivityBuilder setLoginPromotion(UserAccount loginPromotion) {
    return (TxzLoginPromotionActivityBuilder)super.a("loginPromotion", loginPromotion);
  }

  public TxzLoginPromotionActivityBuilder setMsgContent(String msgContent) {
    return (TxzLoginPromotionActivityBuilder)super.a("msgContent", msgContent);
  }

  @Override
  public void a(int requestCode) {
    // With a fragment, the result goes to that fragment; otherwise the superclass path runs.
    if (fragment != null) {
      fragment.startActivityForResult(b, requestCode);
    } else {
      super.a(requestCode);
    }
  }

}

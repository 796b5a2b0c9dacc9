/*
 * Click handler that makes the dynamic password fragment refresh its password, whatever view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
   final DynamicPasswordFragment_ fragment;

   CancelClickListener(DynamicPasswordFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.refreshDynamicPwd();
   }
}

/*
 * Works like the other cancel handler: any click on the bound view triggers a dynamic password
 * refresh in the fragment.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class CancelRepeatClickListener implements View.OnClickListener {
   final DynamicPasswordFragment_ fragment;

   CancelRepeatClickListener(DynamicPasswordFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.refreshDynamicPwd();
   }
}

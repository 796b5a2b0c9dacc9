/*
 * Click handler that makes the dynamic password fragment open its help page, whatever view was
 * clicked.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
   final DynamicPasswordFragment_ fragment;

   ConfirmClickListener(DynamicPasswordFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.openHelpPage();
   }
}

/*
 * Works like ConfirmClickListener: a click on the bound view makes the fragment open its help
 * page.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.view.View;

class ConfirmRepeatClickListener implements View.OnClickListener {
   final DynamicPasswordFragment_ fragment;

   ConfirmRepeatClickListener(DynamicPasswordFragment_ fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      this.fragment.openHelpPage();
   }
}

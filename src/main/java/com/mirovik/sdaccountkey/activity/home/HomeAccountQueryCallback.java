/*
 * Receives an account query result. Only a successful, non-null, non-empty list leads on to
 * onAccountsLoaded, and any other result just hides the loading indicator; the flag is ignored.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.b.g.account.ListFlagListener;

import java.util.List;

class HomeAccountQueryCallback implements ListFlagListener {
   final HomeAccountNewFragment fragment;

   HomeAccountQueryCallback(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onListFlag(int statusCode, String message, List accounts, int flag) {
      if(statusCode == 0 && accounts != null && !accounts.isEmpty()) {
         this.fragment.onAccountsLoaded();
      } else {
         this.fragment.hideLoading();
      }
   }
}

/*
 * Reacts to an account-list reply. Only a successful reply with a non-empty list makes the home
 * fragment load accounts, and any other reply just hides the loading indicator.
 */
package com.mirovik.sdaccountkey.activity.home;

import com.mirovik.sdaccountkey.settings.Constants;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.List;

class AccountListCallback implements ListCallback {
   final HomeAccountNewFragment fragment;

   AccountListCallback(HomeAccountNewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(int statusCode, String message, List accounts) {
      if(statusCode == 0 && accounts != null && !accounts.isEmpty()) {
         this.fragment.loadAccounts(Constants.maxCount, 0);
      } else {
         this.fragment.hideLoading();
      }
   }
}

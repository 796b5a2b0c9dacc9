/*
 * Handles the result of a dynamic password initialization. The progress dialog is hidden in every
 * case, and a non-zero status is shown as an error. Status 0 shows a success toast, refreshes the
 * password and broadcasts a password request intent.
 */
package com.mirovik.sdaccountkey.activity.home;

import android.content.Intent;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.net.ErrorCallback;

class DynamicPasswordInitCallback implements ErrorCallback {
   final DynamicPasswordFragment fragment;

   DynamicPasswordInitCallback(DynamicPasswordFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(int statusCode, String message) {
      fragment.hideProgressDialog();
      if(statusCode != 0) {
         fragment.showError(statusCode, message, false);
      } else {
         Toast.makeText(fragment.getActivity(), R.string.dynamic_key_initialize_ok, Toast.LENGTH_SHORT).show();
         fragment.refreshPassword(true);
         Intent intent = new Intent("com.mirovik.akaccountkey.widget.REQUEST_PWD");
         fragment.getActivity().sendBroadcast(intent);
      }
   }
}

/*
 * Shows a full-screen popup listing accounts and reports the one the user taps. showAccountPopup
 * inflates the layout, fills the list through AccountListAdapter, and posts a ShowPopupRunnable
 * onto the content view so the window appears on a later pass of the UI loop. The back button
 * closes it through PopupCloseClickListener, and AccountItemClickListener hands a tapped row to
 * the caller's callback before dismissing.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.adapter.AccountListAdapter;

import java.util.List;

public class AccountSelectPopup {

  final static String TAG = AccountSelectPopup.class.getName();

  private Activity activity = null;
  /**
   * Raw list handed to AccountListAdapter; AccountItemClickListener casts its entries to
   * GameDownloadInfo.
   */
  private final List accounts;

  public AccountSelectPopup(final Activity act, final List accounts) {
    this.activity = act;
    this.accounts = accounts;
  }

  public void showAccountPopup(final AccountSelectCallback callback) {
    Log.i(TAG, "callback = " + callback);
    Log.i(TAG, "mActivity = " + this.activity);
    // Without a callback or an activity the method only logs and shows nothing.
    if (callback != null && this.activity != null) {
      final LayoutInflater mLayoutInflater = LayoutInflater.from(this.activity);
      final View view = mLayoutInflater.inflate(R.layout.txz_plugin_select_snda_account, null);
      ((TextView) view.findViewById(R.id.tv_titlename)).setText("选择账号");
      final ImageView btnLeft = (ImageView) view.findViewById(R.id.iv_leftbtn_box);
      btnLeft.setImageResource(R.drawable.txz_top_bar_back_item_bg);
      btnLeft.setVisibility(View.VISIBLE);
      final ListView accountListView = (ListView) view.findViewById(R.id.lv_account_list);
      final AccountListAdapter accountListAdapter = new AccountListAdapter(this.activity, accounts);

      accountListView.setAdapter(accountListAdapter);
      final PopupWindow accountListPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      // The transparent drawable leaves the layout's own look visible, and the focusable flag
      // below lets the window take key input.
      accountListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      accountListPopup.setTouchable(true);
      accountListPopup.setOnDismissListener(new PopupDismissListener(this, accountListPopup));

      accountListPopup.setFocusable(true);
      if (accountListPopup != null && !accountListPopup.isShowing()) {
        // The popup is anchored to the first child of the activity's content view; posting to it
        // defers showAtLocation, so when this runs on the UI thread the listeners set below are
        // attached before the window appears.
        final ViewGroup mDecorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View decorChild = mDecorView.getChildAt(0);
        decorChild.post(new ShowPopupRunnable(this, accountListPopup, decorChild));
      }
      btnLeft.setOnClickListener(new PopupCloseClickListener(this, accountListPopup));
      accountListView.setOnItemClickListener(new AccountItemClickListener(this, accountListAdapter,
          callback, accountListPopup));
    }
  }
}

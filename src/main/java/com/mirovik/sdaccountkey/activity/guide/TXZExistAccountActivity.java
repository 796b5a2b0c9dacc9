/*
 * Lists accounts in an AkPluginListView and offers a next button and an "add other" entry.
 * setupViews connects the adapter to the shared accounts list and sets the click listeners.
 * onResume shows a loading dialog when loadAccountList returns nothing and otherwise refreshes the
 * list. It then installs a list callback and queries status through SecurityRequest.
 * refreshAccountList replaces the list contents in place, so the adapter, which holds the same
 * list, sees the change.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.mirovik.sdaccountkey.util.view.AkPluginListView;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.List;

public class TXZExistAccountActivity extends TXZAccountBaseActivity {
    private AccountListAdapter accountAdapter;
    private AkPluginListView accountList;
    /**
     * This instance is handed to the adapter and is only cleared and refilled, never reassigned,
     * so the adapter always reads the current entries.
     */
    private final List accounts = new ArrayList(0);

    final void showAccountChooser() {
        // Passes the current account count to the base class's bind-limit check;
        // ExistAccountCallback receives the outcome.
        checkBindLimit(new ExistAccountCallback(this), this.accounts.size());
    }

    final void goToPasswordLogin() {
        // Clears the selected account id before switching to password login.
        this.accountId = "";
        OpenAPI.init(this);
        
        Intent intent = new Intent(AkApplication.getInstance(), TXZPwdLoginActivity_.class);
        startActivity(intent);
    }

    private void refreshAccountState() {
        new SecurityRequest(this).queryJmStatus();
    }

    final void refreshAccountList() {
        ArrayList temp = this.loadAccountList();
        // A null result keeps the current entries, while an empty non-null list clears them;
        // notifyDataSetChanged runs in both cases.
        if (temp != null) {
            this.accounts.clear();
            accounts.addAll(temp);
        }
        // Needs setupViews to have run first, otherwise accountAdapter is null.
        this.accountAdapter.notifyDataSetChanged();
    }

    protected void setupViews() {
        // The adapter gets the same accounts list that refreshAccountList later refills.
        this.accountAdapter = new AccountListAdapter(this, this.accounts);
        OpenAPI.init(this);
        
        initBackOfActionBar();
    	initTitleOfActionBar("绑定通行证账号");
        this.accountList = (AkPluginListView) findViewById(R.id.account_list);
        this.accountList.setAdapter(this.accountAdapter);
        TextView nextBtn = (TextView) findViewById(R.id.load_guid_next);
        nextBtn.setOnClickListener(new ExistAccountMainClickListener(this));
        LinearLayout addAcountBtn = (LinearLayout) findViewById(R.id.add_other_layout);
        addAcountBtn.setOnClickListener(new ExistAccountPermissionClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ArrayList temp = loadAccountList();
        // For a null or empty result only the loading dialog is shown and the list is left as it
        // was. A non-empty result is loaded once here and again inside refreshAccountList.
        if ((temp == null) || (temp.isEmpty())) {
            showDialogLoading(getString(R.string.ak_wait));
        } else {
            refreshAccountList();
        }
        // A static setter, so the callback is shared at class level and replaced on every resume.
        AccountListAdapter.setListCallback(new ExistAccountListCallback(this));
        refreshAccountState();
    }
}

/*
 * Holds the views of one security detail row for AccountSecurityAdapter. The first group serves
 * the login lock row and the second, of the same shape, the 点券 lock row. The adapter reference is
 * stored but not read here.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.widget.LinearLayout;
import android.widget.TextView;

public class AccountSecurityViewHolder {
    final AccountSecurityAdapter adapter;

    LinearLayout lockLayout;
    TextView accountName1;
    TextView accountType1;
    TextView accountStatus1;
    TextView lockSwitch1;

    LinearLayout dianquanLayout;
    TextView accountName2;
    TextView accountType2;
    TextView accountStatus2;
    TextView lockSwitch2;

    public AccountSecurityViewHolder(AccountSecurityAdapter adapter) {
        this.adapter = adapter;
    }
}

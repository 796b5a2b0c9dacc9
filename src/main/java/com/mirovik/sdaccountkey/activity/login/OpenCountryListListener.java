/*
 * Click listener that onViewChanged attaches to the country selection row; each click calls the
 * activity's openCountryList.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.view.View;

class OpenCountryListListener implements View.OnClickListener {
    final TXZWoaPhoneRegisterActivity_ activity;

    OpenCountryListListener(TXZWoaPhoneRegisterActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openCountryList();
    }
}

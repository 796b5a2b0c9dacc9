/*
 * Receives the account's location list for the select-country screen. It splits the list into the
 * activity's native and foreign lists and shows the native list first.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.text.TextUtils;

import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.b.g.account.CityListCallback;

import java.util.List;

class CountryListLoadCallback implements CityListCallback {
    final LoginLogSelectCountryActivity activity;

    CountryListLoadCallback(LoginLogSelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override // com.mirovik.sdaccountkey.b.g.account.CityListCallback
    public void onResult(int resultCode, String resultMsg, List list, List locations) {
        // The loading dialog is hidden before the code check, so it also closes on failure; a
        // failed load adds nothing and leaves the screen as it was.
        this.activity.hideDialogNow();
        if (resultCode == 0) {
            for (int i = 0; i < locations.size(); i++) {
                // An entry with an empty locale counts as foreign and any other entry as native;
                // entries are appended to whatever the lists already hold.
                if (TextUtils.isEmpty(((ClientConfig) locations.get(i)).getLocale())) {
                    this.activity.foreignCountries.add(locations.get(i));
                } else {
                    this.activity.nativeCountries.add(locations.get(i));
                }
            }
            this.activity.showNativeCountries();
        }
    }
}

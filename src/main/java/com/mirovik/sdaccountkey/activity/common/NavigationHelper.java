/*
 * Static shortcuts for opening app screens. The tab methods write static pending-tab fields on
 * TXZMainActivity and on a home fragment before starting TXZMainActivity_, so the chosen tab and
 * sub-tab are set when the activity launches. pendingTab 1 goes with HomeAccountsFragment and 0
 * with HomeLoginsFragment. dialCustomerService opens the dialer with a number chosen from the
 * saved country code and the phone type.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.mirovik.sdaccountkey.activity.home.HomeAccountsFragment;
import com.mirovik.sdaccountkey.activity.home.HomeLoginsFragment;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan;
import com.mirovik.sdaccountkey.activity.qrCodeLogin.Code2xScan_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;

public class NavigationHelper {

    public static void openAccountsHome(Context context) {
        TXZMainActivity.pendingTab = 1;
        HomeAccountsFragment.pendingTabIndex = 1;
        TXZMainActivity_.createBuilder(context).start();
    }

    /**
     * With country code "86", types below 3 and types 3 and above get different numbers. Any other
     * code gets the same number for both, e.g. type 1 or 5 with code "1". A null context does
     * nothing, and the preference defaults to "86".
     */
    public static void dialCustomerService(Context context, int phoneType) {
        String number;
        if (context != null) {
            final String countryCode = PrefUtils.getString2("txz_country_code", "86", context);
            if (phoneType < 3) {
                number = countryCode.equals("86") ? "tel:5550100" : "tel:+15555550123";
            } else {
                number = countryCode.equals("86") ? "tel:5550199" : "tel:+15555550123";
            }
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(number)));
        }
    }

    public static void openMainActivity(Context context) {
        TXZMainActivity_.createBuilder(context).start();
    }

    public static void openLoginsHome(Context context) {
        TXZMainActivity.pendingTab = 0;
        HomeLoginsFragment.pendingTabIndex = 1;
        TXZMainActivity_.createBuilder(context).start();
    }

    /**
     * The logins-tab methods differ only in the sub-tab index: openLoginsTabFirst uses 0,
     * openLoginsHome 1, this one 2 and openLoginsTabThird 3.
     */
    public static void openLoginsTabSecond(Context context) {
        TXZMainActivity.pendingTab = 0;
        HomeLoginsFragment.pendingTabIndex = 2;
        TXZMainActivity_.createBuilder(context).start();
    }

    public static void openQrCodeScan(Context context) {
        Code2xScan.reset();
        Code2xScan_.createBuilder(context).start();
    }

    public static void openLoginsTabFirst(Context context) {
        TXZMainActivity.pendingTab = 0;
        HomeLoginsFragment.pendingTabIndex = 0;
        TXZMainActivity_.createBuilder(context).start();
    }

    public static void openLoginsTabThird(Context context) {
        TXZMainActivity.pendingTab = 0;
        HomeLoginsFragment.pendingTabIndex = 3;
        TXZMainActivity_.createBuilder(context).start();
    }

    public static void openMessageCenter(Context context) {
        MsgCenterActivity_.intentBuilder(context).start();
    }

    public static void openSettings(Context context) {
        TXZSettingsActivity_.newBuilder(context).start();
    }
}

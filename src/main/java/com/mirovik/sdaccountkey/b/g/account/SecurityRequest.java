package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's security state on the account-key server: the high-security check, the account
 * update after login, and the QR-code login notification.
 */
public class SecurityRequest extends BaseApiClient {
    static final String BASE_URL = "https://yaoshi.example/fk/yaoshi/";

    static final int CMD_ID = 946;

    /**
     * Told when queryJmStatus has the list; set by the account list screen.
     */
    public static ListCallback jmStatusCallback;

    public SecurityRequest(Context context) {
        super(context);
    }

    /**
     * The high-security state of the phone: data.Allow is 1 while it was verified recently.
     */
    public void checkHighSecurity(JsonObjectCallback callback) {
        postWithObjectCallback(BASE_URL + "security/check", CMD_ID, new HashMap(0), callback);
    }

    public void checkHighSecurity(AllowCallback callback) {
        checkHighSecurity(new AllowResultHandler(callback));
    }

    /**
     * Refreshes the bound accounts and their states; the cached list is updated.
     */
    public void queryJmStatus() {
        new AccountRequest(context).queryAccountList(jmStatusCallback);
    }

    /**
     * Has the server update the phone's account data; -17002051 means there was nothing to do.
     */
    public void checkUpdate(JsonObjectCallback callback) {
        postWithObjectCallback(BASE_URL + "account/update", CMD_ID, new HashMap(0), callback);
    }

    /**
     * Confirms the QR-code login of params (Code2X, loginSnid) from this phone.
     */
    public void sendLoginNotification(Map params, JsonObjectCallback callback) {
        postWithObjectCallback(BASE_URL + "qrcode/login", CMD_ID, params, callback);
    }
}

package com.mirovik.sdaccountkey.account;

import android.content.Context;
import android.util.Log;

import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.codec.des.DesCbcCipher;
import com.quararex.whq.android.util.codec.des.DesCipher;

/**
 * Builds the encrypted values the servers read: the login ticket and values encrypted with the
 * token that /fk/app/login handed out. Everything is static; the instance form is only kept for
 * callers that create one first.
 */
public class LoginCrypto {
    static final String TAG = LoginCrypto.class.getSimpleName();

    /**
     * Key for values sent without a login (DES-CBC needs exactly 8 bytes).
     */
    private static final String APP_KEY = "YOUR_KEY";

    /**
     * The ticket parameter: "phone:" followed by "cmdId|timeMillis|deviceKey", DES-encrypted with
     * the token and Base64 encoded. Null while no token or phone is stored.
     */
    public static String encryptLoginInfo(Context context, int cmdId) {
        String token = LoginManager.getToken();
        String phone = LoginManager.getStoredPhoneNumber();
        if (StringUtil.isEmpty(token) || StringUtil.isEmpty(phone)) {
            return null;
        }
        String info = cmdId + "|" + System.currentTimeMillis() + "|" + LoginManager.getDeviceKey();
        try {
            return phone + ":" + DesCipher.encrypt(info, token);
        } catch (Exception e) {
            Log.e(TAG, "encrypt login info exception: ", e);
            return null;
        }
    }

    /**
     * DES (ECB, Base64) with the token as key. "" while no token is stored or the value is null.
     */
    public static String encryptWithToken(String value) {
        String token = LoginManager.getToken();
        if (value == null || StringUtil.isEmpty(token)) {
            return "";
        }
        try {
            return DesCipher.encrypt(value, token);
        } catch (Exception e) {
            Log.e(TAG, "encrypt with token exception: ", e);
            return "";
        }
    }

    /**
     * The stored phone number, encrypted with the token.
     */
    public static String getPhoneNumber() {
        return encryptWithToken(LoginManager.getStoredPhoneNumber());
    }

    /**
     * DES-CBC with the app key, as hex. "" for null or on failure.
     */
    public static String encrypt(String value) {
        if (value == null) {
            return "";
        }
        try {
            return DesCbcCipher.encrypt(APP_KEY, value);
        } catch (Exception e) {
            Log.e(TAG, "encrypt exception: ", e);
            return "";
        }
    }
}

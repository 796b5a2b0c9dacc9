package com.mirovik.sdaccountkey.account;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

import java.util.UUID;

/**
 * The app's login state (phone number, token, SIM, device key, gesture flag) and its login flows.
 * Every flow goes through the login SDK (OpenAPI) and ends in VerifySessionApi, which turns the
 * SDK's session into the app's token and reports through the LoginListener.
 */
public class LoginManager {
    static final String TAG = LoginManager.class.getSimpleName();

    private static final String PREF_PHONE = "ak_main_phonenum";
    private static final String PREF_TOKEN = "ak_main_token";
    private static final String PREF_SIM = "ak_main_sim";
    private static final String PREF_DEVICE_KEY = "ak_device_key";
    private static final String PREF_GESTURE_VALID = "ak_gesture_pwd_valid";

    /**
     * Session type of a new login: the old login data is cleared first.
     */
    static final int TYPE_LOGIN = 0;

    /**
     * Session type that keeps the stored login data (auto login and phone verification).
     */
    static final int TYPE_KEEP = 300;

    /**
     * A token or a phone number is stored.
     */
    public static boolean hasLoginInfo() {
        return StringUtil.isNotEmpty(getToken()) || StringUtil.isNotEmpty(getStoredPhoneNumber());
    }

    public static String getStoredPhoneNumber() {
        return PrefUtils.getString2(PREF_PHONE, null, AkApplication.getInstance());
    }

    /**
     * The stored number with its middle digits hidden, e.g. "138****5678".
     */
    public static String getEncodedPhoneNumber() {
        String phone = getStoredPhoneNumber();
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        if (phone.length() == 7) {
            // 3 + 4 would show every digit
            return phone.substring(0, 2) + "***" + phone.substring(5);
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static void setToken(String token) {
        PrefUtils.putString(PREF_TOKEN, token, AkApplication.getInstance());
    }

    public static String getToken() {
        return PrefUtils.getString2(PREF_TOKEN, null, AkApplication.getInstance());
    }

    /**
     * Wipes the login: token, SIM, authorisation time and the account data of /fk/app/login, and
     * the phone number unless keepPhone is set.
     */
    public static void clearLoginData(boolean keepPhone) {
        PrefUtils.removeKey(PREF_TOKEN);
        PrefUtils.removeKey(PREF_SIM);
        PrefUtils.removeKey("txz_last_author_time");
        PrefUtils.removeKey("ak_query_info_stub");
        PrefUtils.removeKey("ak_register");
        if (!keepPhone) {
            PrefUtils.removeKey(PREF_PHONE);
        }
    }

    /**
     * Stores the current SIM's subscriber id; hasSimChanged compares against it.
     */
    public static void saveSimInfo(Context context) {
        String sim = readSim(context);
        if (sim != null) {
            PrefUtils.putString(PREF_SIM, sim, context);
        }
    }

    /**
     * True only when a SIM was stored and a different one is in the phone now.
     */
    public static boolean hasSimChanged(Context context) {
        String saved = PrefUtils.getString2(PREF_SIM, null, context);
        String current = readSim(context);
        return saved != null && current != null && !saved.equals(current);
    }

    private static String readSim(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            Log.w(TAG, "no permission to read the SIM: " + e.getMessage());
            return null;
        }
    }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    public static String getDeviceKey() {
        String key = PrefUtils.getString2(PREF_DEVICE_KEY, null, AkApplication.getInstance());
        if (StringUtil.isEmpty(key)) {
            key = UUID.randomUUID().toString().replace("-", "");
            PrefUtils.putString(PREF_DEVICE_KEY, key, AkApplication.getInstance());
        }
        return key;
    }

    public static boolean isGesturePwdValid(Context context) {
        return PrefUtils.getBoolean2(PREF_GESTURE_VALID, false, context);
    }

    public static void setGesturePwdValid(Context context, boolean valid) {
        PrefUtils.putBoolean(PREF_GESTURE_VALID, valid, context);
    }

    /**
     * First login: the login SMS goes out from the default SIM, then the SDK's session becomes a
     * new token.
     */
    public static void mobileLogin(LoginListener listener, Activity activity) {
        OpenAPI.init(activity);
        OpenAPI.mobileLogin(new SessionVerifyCallback(activity, listener, TYPE_LOGIN, true), activity, -1);
    }

    /**
     * Renews the authorisation from the SDK's stored login, keeping the login data.
     */
    public static void autoLogin(LoginListener listener, Context context) {
        OpenAPI.init(context);
        OpenAPI.mobileAutoLogin(new SessionVerifyCallback(context, listener, TYPE_KEEP, true), false, context, null);
    }

    /**
     * Checks the phone through an SMS sent from the given SIM slot (-1: the default one). The
     * verified number must be the stored one.
     */
    public static void mobileVerify(LoginListener listener, Activity activity, int cardIndex) {
        OpenAPI.init(activity);
        OpenAPI.mobileLogin(new SessionVerifyCallback(activity, listener, TYPE_KEEP, false), activity, cardIndex);
    }

    /**
     * Checks the phone after the user sent the login SMS by hand; simCardNum is the value that
     * OpenAPI.getMobileLoginSms handed out with the text.
     */
    public static void verifySmsLogin(LoginListener listener, Context context, String simCardNum) {
        OpenAPI.init(context);
        OpenAPI.smsLogin(new SessionVerifyCallback(context, listener, TYPE_KEEP, false), context, simCardNum);
    }

    /**
     * After a successful SMS verification: the authorisation is fresh and the SIM it came from is
     * the trusted one.
     */
    public static void confirmVerify(Context context) {
        PrefUtils.putLong("txz_last_author_time", System.currentTimeMillis(), context);
        saveSimInfo(context);
    }
}

/*
 * Runs the reset flow for a forgotten gesture: sendSms, then verifySms, then verifySPasd, then
 * resetGesture. Two static tokens link the steps, and the callbacks change them on success. A sent
 * SMS sets stateToken. A verified SMS sets nextStateToken. A verified security password moves
 * nextStateToken into stateToken and draws a new nextStateToken. Each later request sends the
 * current tokens through LoginCrypto.encryptWithToken, so the calls must come in this order.
 */
package com.mirovik.sdaccountkey.net.gesture;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SmsGestureApi extends BaseApiClient {
    private static final String TAG = SmsGestureApi.class.getSimpleName();
    // Tokens chaining the SMS, security password and reset steps
    static String stateToken = "";
    /**
     * Both tokens are static, so every SmsGestureApi instance shares one flow.
     */
    static String nextStateToken = "";

    public SmsGestureApi(Context context) {
        super(context);
    }

    /**
     * Removing the dashes from a random UUID leaves 32 hexadecimal characters.
     */
    static String generateToken() {
        String id = UUID.randomUUID().toString();
        return id.replace("-", "");
    }

    public void sendSms(ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.sendSMS");

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new SendSmsCallback(this, callback));
    }

    public void verifySms(String smsCode, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.verifySMS");
        params.put("smsCode", smsCode);
        // Sends the stateToken set by the last successful sendSms; the SMS code itself is sent
        // plain.
        params.put("stateToken", LoginCrypto.encryptWithToken(stateToken));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new VerifySmsCallback(this, callback));
    }

    public void verifySPasd(String sndaId, String spasd, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.verifySPasd");
        params.put("stateToken", LoginCrypto.encryptWithToken(stateToken));
        // Both tokens are sent. After a successful reply, VerifySpasdCallback makes the
        // nextStateToken sent here the new stateToken, which resetGesture sends next.
        params.put("nextStateToken", LoginCrypto.encryptWithToken(nextStateToken));
        params.put("sndaId", LoginCrypto.encryptWithToken(sndaId));
        params.put("spasd", LoginCrypto.encryptWithToken(spasd));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new VerifySpasdCallback(this, callback));
    }

    public void resetGesture(String gesture, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.resetGesture");
        // This stateToken is the one moved in by a successful verifySPasd.
        params.put("stateToken", LoginCrypto.encryptWithToken(stateToken));
        params.put("gesture", LoginCrypto.encryptWithToken(gesture));
        params.put("deviceId", LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new ResetGestureCallback(this, callback));
    }
}

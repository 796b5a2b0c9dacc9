/*
 * Sends the gesture-password requests: reading the gesture status, and setting, updating,
 * cancelling and verifying a gesture. Gestures and the device key are passed through
 * LoginCrypto.encryptWithToken before they go into the parameters; the method name is sent plain.
 * Each call reports to an ErrorCallback with the reply's code and message. Only the status query
 * also records a result locally, through GestureStatusCallback.
 */
package com.mirovik.sdaccountkey.net.gesture;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

public class GestureApi extends BaseApiClient {
    /**
     * Also used by GestureStatusCallback when it logs a parse failure.
     */
    static final String TAG = GestureApi.class.getSimpleName();

    public GestureApi(Context context) {
        super(context);
    }

    /**
     * GestureStatusCallback reads gestureStatus from the reply and stores the result in
     * LoginManager only when the code is 0.
     */
    public void getGestureStatus(ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.getGestureStatus");

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new GestureStatusCallback(this, callback));
    }

    /**
     * A device id from LoginManager.getDeviceKey is sent with set and update, but not with cancel
     * or verify.
     */
    public void setGesture(String gesture, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.setGesture");
        params.put("gesture", LoginCrypto.encryptWithToken(gesture));
        params.put("deviceId", LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new SetGestureCallback(this, callback));
    }

    /**
     * Both the old and the new gesture are sent, so the caller must already know the current
     * gesture.
     */
    public void updateGesture(String newGesture, String oldGesture, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.updateGesture");
        params.put("newGesture", LoginCrypto.encryptWithToken(newGesture));
        params.put("oldGesture", LoginCrypto.encryptWithToken(oldGesture));
        params.put("deviceId", LoginCrypto.encryptWithToken(LoginManager.getDeviceKey()));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new UpdateGestureCallback(this, callback));
    }

    /**
     * Sends the current gesture without a device id; the reply is reduced to code and message.
     */
    public void cancelGesture(String gesture, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.cancelGesture");
        params.put("gesture", LoginCrypto.encryptWithToken(gesture));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new CancelGestureCallback(this, callback));
    }

    /**
     * Only the code tells whether the gesture matched; nothing is stored locally.
     */
    public void verifyGesture(String gesture, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_gesture.verifyGesture");
        params.put("gesture", LoginCrypto.encryptWithToken(gesture));

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new VerifyGestureCallback(this, callback));
    }
}

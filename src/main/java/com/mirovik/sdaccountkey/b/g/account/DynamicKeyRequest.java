package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdState;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The dynamic password's seed and prefix on the key server. A new seed is stored where
 * DynamicPwdKeyController reads it and goes into the given state.
 */
public class DynamicKeyRequest extends BaseApiClient {
    static final String BASE_URL = "https://keys.example/fk/key/dynamic/";

    static final int CMD_ID = 934;

    final DynamicPwdState state;

    public DynamicKeyRequest(DynamicPwdState state, Context context) {
        super(context);
        this.state = state;
    }

    /**
     * A new seed, serial number, password type and the server time.
     */
    public void requestSeed(ErrorCallback callback) {
        Map params = new HashMap(0);
        if (state != null && state.sn != null) {
            params.put("Sn", state.sn);
        }
        postWithObjectCallback(BASE_URL + "seed", CMD_ID, params, new SeedResultHandler(this, callback));
    }

    /**
     * Sets the text typed before the dynamic password; "" removes it.
     */
    public void setPrefix(String prefix, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("Prefix", LoginCrypto.encryptWithToken(prefix));
        postWithObjectCallback(BASE_URL + "prefix", CMD_ID, params, new PrefixResultHandler(prefix, callback));
    }
}

package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;

import org.json.JSONObject;

/**
 * Stores a new dynamic-password seed: ak_dk_seed_index, ak_dk_sn_index, ak_dk_type_index, the
 * switch ak_dynamic_key_open_pref and the distance to the server clock.
 */
class SeedResultHandler implements JsonObjectCallback {
    final DynamicKeyRequest owner;
    final ErrorCallback callback;

    SeedResultHandler(DynamicKeyRequest owner, ErrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(int resultCode, String message, JSONObject data) {
        if (resultCode == 0 && data != null && data.optString("Seed").length() > 0) {
            String seed = data.optString("Seed");
            String sn = data.optString("Sn");
            int pwdType = data.optInt("PwdType", 102);
            long serverTime = data.optLong("ServerTime", System.currentTimeMillis());
            PrefUtils.putString("ak_dk_seed_index", seed, owner.context);
            PrefUtils.putString("ak_dk_sn_index", sn, owner.context);
            PrefUtils.putInt("ak_dk_type_index", pwdType, owner.context);
            PrefUtils.putBoolean("ak_dynamic_key_open_pref", true, owner.context);
            CommonUtils.setTimeDistance(System.currentTimeMillis() - serverTime);
            if (owner.state != null) {
                owner.state.seed = seed;
                owner.state.sn = sn;
                owner.state.pwdType = pwdType;
                owner.state.enabled = true;
                owner.state.timeSeconds = CommonUtils.getTimeSinceLastDistance();
            }
        }
        if (callback != null) {
            callback.onError(resultCode, message);
        }
    }
}

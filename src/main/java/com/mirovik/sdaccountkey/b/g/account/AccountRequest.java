package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's passport accounts on the account-key server: the bound list, opening a new account,
 * binding one (begin, password change or SMS code, commit), unbinding and resetting its static
 * password.
 */
public class AccountRequest extends BaseApiClient {
    static final String TAG = AccountRequest.class.getSimpleName();

    static final String BASE_URL = "https://yaoshi.example/fk/yaoshi/account/";

    static final int CMD_ID = 938;

    public AccountRequest(Context context) {
        super(context);
    }

    private void send(String path, Map params, JsonObjectCallback handler) {
        postWithObjectCallback(BASE_URL + path, CMD_ID, params, handler);
    }

    /**
     * Registers the phone with the server and gets its bound accounts; the list is cached.
     */
    public void register(ListCallback callback) {
        send("register", new HashMap(0), new AccountListParser(this, callback));
    }

    /**
     * The bound accounts ("sndaId:flag1:flag2" pairs); the list is cached.
     */
    public void queryAccountList(ListCallback callback) {
        send("list", new HashMap(0), new AccountListParser(this, callback));
    }

    public void fetchAccountList(ListCallback callback) {
        queryAccountList(callback);
    }

    /**
     * Opens a new passport account for the phone; its SndaId is kept.
     */
    public void openNewAccount(JsonObjectCallback callback) {
        send("open", new HashMap(0), new SndaIdSaveHandler(this, callback));
    }

    /**
     * Starts binding the passport account of a login session. The reply says whether the bind
     * needs a new password or an SMS code to the account's old phone.
     */
    public void bindBegin(String sessionId, String ext, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("sessionid", sessionId);
        if (ext != null) {
            params.put("ext", ext);
        }
        send("bind/begin", params, new ForwardingMessageHandler(this, callback));
    }

    public void bindCommit(String verifySessionId, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("verifysessionid", verifySessionId);
        send("bind/commit", params, new ForwardingMessageHandlerB(this, callback));
    }

    public void changePassword(String verifySessionId, String newPwd, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("verifysessionid", verifySessionId);
        params.put("newPwd", LoginCrypto.encryptWithToken(newPwd));
        send("bind/changePassword", params, new ForwardingMessageHandlerC(this, callback));
    }

    /**
     * Sends an SMS code to the old phone of the account being bound.
     */
    public void requestVerifyCode(String verifySessionId, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("verifysessionid", verifySessionId);
        send("bind/sendCode", params, new ForwardingMessageHandlerD(this, callback));
    }

    public void verifyCode(String verifySessionId, String code, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("verifysessionid", verifySessionId);
        params.put("code", code);
        send("bind/verifyCode", params, new ForwardingMessageHandlerE(this, callback));
    }

    public void requestUnbind(String sndaId, String newName, String newPwd, JsonObjectCallback callback) {
        unbindAccount(sndaId, newName, newPwd, callback);
    }

    /**
     * Unbinds the account; newName and newPwd set its nickname and static password on the way
     * when given. The cached account list is dropped on success.
     */
    public void unbindAccount(String sndaId, String newName, String newPwd, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("sndaId", sndaId);
        if (newName != null) {
            params.put("newName", newName);
        }
        if (newPwd != null) {
            params.put("newPwd", LoginCrypto.encryptWithToken(newPwd));
        }
        send("unbind", params, new AccountListCacheHandler(this, callback));
    }

    public void resetPassword(String newPwd, String sndaId, JsonObjectCallback callback) {
        Map params = new HashMap(0);
        params.put("sndaId", sndaId);
        params.put("newPwd", LoginCrypto.encryptWithToken(newPwd));
        send("resetPassword", params, new PassThroughHandler(this, callback));
    }
}

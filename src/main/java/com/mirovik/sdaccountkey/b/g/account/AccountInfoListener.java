package com.mirovik.sdaccountkey.b.g.account;

/**
 * Details of one bound account: its nickname, whether its security phone is this one, whether it
 * can be unbound without setting a nickname, and its one-key secret.
 */
public interface AccountInfoListener {
    void onAccountInfo(int code, String msg, String nickName, boolean phoneBound, boolean unbindDirect,
            String secretOneKey);
}

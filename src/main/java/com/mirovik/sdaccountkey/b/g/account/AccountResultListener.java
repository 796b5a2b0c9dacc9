/*
 * Callback contract delivering a status code, a message and a parsed UserProfile.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.model.UserProfile;

/**
 * 查询账户信息回调
 * 
 */
public interface AccountResultListener {
    void onAccountResult(int statusCode, String statusMessage, UserProfile data);
}

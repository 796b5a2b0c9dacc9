/*
 * Receives whether a login-history query succeeded, along with its list.
 */
package com.mirovik.sdaccountkey.b.g.account;

import java.util.List;

public interface LoginHistoryListener {
    void onLoginHistory(boolean status, List data);
}

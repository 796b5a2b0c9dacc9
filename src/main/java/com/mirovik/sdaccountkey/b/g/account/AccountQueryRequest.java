package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Details and balances of the bound accounts on the account-key server.
 */
public class AccountQueryRequest extends BaseApiClient {

    public AccountQueryRequest(Context context) {
        super(context);
    }

    public void queryAccountInfo(String sndaId, AccountInfoListener listener) {
        Map params = new HashMap(0);
        params.put("sndaId", sndaId);
        postWithObjectCallback(AccountRequest.BASE_URL + "info", AccountRequest.CMD_ID, params,
                new AccountInfoHandler(listener));
    }

    public void queryAllBalances(BalanceListener listener) {
        postWithObjectCallback(AccountRequest.BASE_URL + "balances", AccountRequest.CMD_ID, new HashMap(0),
                new BalanceHandler(listener));
    }
}

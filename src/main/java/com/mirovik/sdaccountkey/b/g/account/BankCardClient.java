/*
 * Fetches the bound bank cards. getBankCards names the apipool method in the URL query and goes
 * through sendSignedRequest, which adds a login ticket and the network type and hands the request
 * to getWithJsonCallback. The JSON-array reply passes through CardsCallback and then
 * ListResultCallback to the listener.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginCrypto;
import com.mirovik.sdaccountkey.net.ApiClient;
import com.mirovik.sdaccountkey.net.JsonArrayCallback;
import com.quararex.whq.android.util.CallerInfo;

import java.util.HashMap;
import java.util.Map;

/** 银行卡列表客户端 */
public class BankCardClient extends ApiClient {
  static final String TAG = BankCardClient.class.getSimpleName();

  public BankCardClient(Context context) {
    super(context);
  }

  private void sendSignedRequest(String url, int appId, Map params, JsonArrayCallback callback) {
    if (callback != null) {
      // A null params map is replaced so that the ticket and netFlag can always be added; a null
      // callback sends nothing.
      if (params == null) {
        params = new HashMap(0);
      }

      String netFlag = CommonUtils.getActiveNetworkType();

      // 登录身份管理
      LoginCrypto lc = new LoginCrypto();
      params.put("ticket", lc.encryptLoginInfo(context, appId));
      params.put("netFlag", netFlag);

      super.getWithJsonCallback(url, params, new CardsCallback(this, callback));
    }
  }

  /** 获取已绑定的银行卡信息列表 */
  public void getBankCards(final ObjectListListener listener) {
    // The key joins the class tag and the method name from CallerInfo, and is handed to
    // ListResultCallback.
    String key = TAG + "::" + CallerInfo.currentMethodName();
    sendSignedRequest("https://api.w.example/apipool" +
          "?method=txz_mix.getBankCards",
        959,
        new HashMap(),
        new ListResultCallback(this, key, listener));
  }
}

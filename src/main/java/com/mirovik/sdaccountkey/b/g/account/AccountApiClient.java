/*
 * Builds account-lock requests for the apipool service and routes each reply to a wrapping
 * callback. Reads go through requestAccountSwitch or requestAccountGrade, which wrap the caller's
 * listener in a reply callback. Every lock change ends in setAccountLockList, which turns
 * per-account flags into a JSON lockList. The single-flag setters mark the flag to change by
 * making it differ from the other two, and setAccountLockList sends exactly the differing flags.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountApiClient extends BaseApiClient {
  private static final String TAG = AccountApiClient.class.getSimpleName();

  public AccountApiClient(Context context) {
    super(context);
  }

  /**
   * Posts the getAccountSwitch method for the given accountList; AccountLockCallback handles the
   * reply and also receives the accountList and the listener.
   */
  private void requestAccountSwitch(String accountList, final ListFlagListener listener) {
    Map params = new HashMap();
    params.put("method", "txz_mix.getAccountSwitch");
    params.put("accountList", accountList);
    postWithObjectCallback("https://api.w.example/apipool", 959,
        params,
        new AccountLockCallback(this, accountList, listener));
  }

  /**
   * Same shape as requestAccountSwitch, but it calls gradeAccount and hands the reply to
   * AccountGradeCallback.
   */
  private void requestAccountGrade(String accountList, final ListCallback callback) {
    Map params = new HashMap();
    params.put("method", "txz_mix.gradeAccount");
    params.put("accountList", accountList);
    postWithObjectCallback("https://api.w.example/apipool", 959,
        params,
        new AccountGradeCallback(this, accountList, callback));
  }

  /** 账号锁帐号信息列表 */
  public void getAccountList(final ListFlagListener listener) {
    // An empty accountList is sent here; AccountFlagsCallback sits between the reply and the
    // caller's listener.
    requestAccountSwitch("", new AccountFlagsCallback(this, listener));
  }

  /** 获取帐号列表 */
  public void getYaoshiBatchQuery(final ListCallback callback) {
    Map params = new HashMap(0);
    params.put("order", "-1,0,0,0");
    params.put("options", "9,7,12,15");
    postWithObjectCallback("https://yaoshi.example/fk/yaoshi/batchquery", 937,
        params,
        new AccountListCallback(this, callback));
  }

  /** 获取账号锁状态 */
  public void getAccountSwitch(String accountList, final ObjectCallback objectCallback) {
    // Same request path as getFirstAccountSwitch: FirstAccountCallback adapts the ObjectCallback
    // to the list listener.
    final ListFlagListener listener = new FirstAccountCallback(this, objectCallback);
    requestAccountSwitch(accountList, listener);
  }

  /** 设置单个帐号锁状态 */
  public void setAccountFlag1(String sndaId, boolean accountLock, final ErrorCallback callback) {
    List<GameDownloadInfo> accountList = new ArrayList<GameDownloadInfo>(0);
    GameDownloadInfo accountInfo = new GameDownloadInfo();
    accountInfo.setSndaId(sndaId);
    // All three flags start at the requested state, 1 for lock and 0 for unlock, so that only
    // flag1, flipped below, differs from it.
    if (accountLock) {
      accountInfo.setFlag1(1);
      accountInfo.setFlag2(1);
      accountInfo.setFlag3(1);
    } else {
      accountInfo.setFlag1(0);
      accountInfo.setFlag2(0);
      accountInfo.setFlag3(0);
    }

    // Example: lock true gives flags 0,1,1 against lock type 1 in setAccountLockList, so the
    // request carries lockType [1] and flag "1".
    if (accountLock) {
      accountInfo.setFlag1(0);
    } else {
      accountInfo.setFlag1(1);
    }

    accountList.add(accountInfo);
    setAccountLockList(accountLock, accountList, 0, callback);
  }

  /** 设置所有帐号锁状态 */
  public void setAllAccountLock(boolean allLock, final ErrorCallback callback) {
    // A null list takes the no-account branch: lockList is sent empty and lockFilter as "5".
    setAccountLockList(allLock, null, 5, callback);
  }

  /** 设置多个帐号锁状态 */
  public void setAccountLockList(boolean allLock, List<GameDownloadInfo> list, int lockFilter,
                                 final ErrorCallback callback) {

    Map params = new HashMap();
    params.put("method", "txz_mix.setAccountSwitch");

    // The value each account flag is compared with; it equals the requested lock state, 1 or 0.
    int sndaIdLockType = 0;
    if (allLock) {
      params.put("flag", "1");
      sndaIdLockType = 1;
    } else {
      params.put("flag", "0");
    }

    // With accounts, lockFilter is sent as "0" whatever the argument; without any, the argument is
    // sent and lockList is empty.
    if (list != null && !list.isEmpty()) {//带帐号操作
      JSONArray lockList = new JSONArray();
      try {
        for (GameDownloadInfo gameInfo : list) {
          if (gameInfo != null) {
            JSONObject jodj = new JSONObject();

            jodj.put("sndaId", gameInfo.getSndaId());
            JSONArray lockType = new JSONArray();
            // Each lockType lists the flag numbers 1 to 3 whose value differs from the requested
            // state; an account whose flags all match gets an empty array. Null entries add
            // nothing.
            if (gameInfo.getFlag1() != sndaIdLockType) {
              lockType.put(1);
            }
            if (gameInfo.getFlag2() != sndaIdLockType) {
              lockType.put(2);
            }
            if (gameInfo.getFlag3() != sndaIdLockType) {
              lockType.put(3);
            }

            jodj.put("lockType", lockType);
            lockList.put(jodj);
          }
        }
      } catch (Exception e) {
        // If building the JSON throws, the accounts added so far are still sent, because lockList
        // goes into the params after the catch.
        Log.e(TAG, "create param: lockList exception: ", e);
      }
      params.put("lockList", lockList.toString());
      params.put("lockFilter", "0");
    } else {
      params.put("lockList", "");
      params.put("lockFilter", "" + lockFilter);
    }

    postWithObjectCallback("https://api.w.example/apipool", 959,
        params,
        new ResultCallback(this, callback));
  }

  public void getAccountListForGrade(final ListCallback callback) {
    // An empty accountList is graded; MinScoreCallback sits between the reply and the caller's
    // callback.
    requestAccountGrade("", new MinScoreCallback(this, callback));
  }

  public void getFirstAccountSwitch(String accountList, final ObjectCallback objectCallback) {
    final ListFlagListener listener = new FirstAccountCallback(this, objectCallback);
    requestAccountSwitch(accountList, listener);
  }


  /** 设置单个帐号锁状态 */
  public void setAccountFlag2(String sndaId, boolean accountLock, final ErrorCallback callback) {
    List<GameDownloadInfo> accountList = new ArrayList<GameDownloadInfo>(0);
    GameDownloadInfo accountInfo = new GameDownloadInfo();
    accountInfo.setSndaId(sndaId);
    if (accountLock) {
      accountInfo.setFlag1(1);
      accountInfo.setFlag2(1);
      accountInfo.setFlag3(1);
    } else {
      accountInfo.setFlag1(0);
      accountInfo.setFlag2(0);
      accountInfo.setFlag3(0);
    }

    // Flag2 is flipped so that it alone differs from the requested state; lock false gives flags
    // 0,1,0 and lockType [2].
    if (accountLock) {
      accountInfo.setFlag2(0);
    } else {
      accountInfo.setFlag2(1);
    }

    accountList.add(accountInfo);
    setAccountLockList(accountLock, accountList, 0, callback);
  }

  public void setAccountFlag3(String sndaId, boolean accountLock, final ErrorCallback callback) {
    List<GameDownloadInfo> accountList = new ArrayList<GameDownloadInfo>(0);
    GameDownloadInfo accountInfo = new GameDownloadInfo();
    accountInfo.setSndaId(sndaId);

    if (accountLock) {
      accountInfo.setFlag1(1);
      accountInfo.setFlag2(1);
      accountInfo.setFlag3(1);
    } else {
      accountInfo.setFlag1(0);
      accountInfo.setFlag2(0);
      accountInfo.setFlag3(0);
    }

    // Flag3 is flipped in the same way, so the request's lockType is [3].
    if (accountLock) {
      accountInfo.setFlag3(0);
    } else {
      accountInfo.setFlag3(1);
    }

    accountList.add(accountInfo);
    setAccountLockList(accountLock, accountList, 0, callback);
  }

}

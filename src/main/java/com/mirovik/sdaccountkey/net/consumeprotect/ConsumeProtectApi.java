/*
 * Builds the account consume-protection requests: listing accounts, listing games, reading one
 * account's detail, and adding, removing or clearing an account's games. Each public method fills
 * a parameter map whose "method" entry names the remote operation. It posts the map through an
 * inherited BaseApiClient helper and wraps the caller's callback in a package-local callback that
 * turns the reply into model objects or a code. checkReturnCode is the shared parser for one
 * account entry, used by AccountListCallback and AccountDetailCallback.
 */
package com.mirovik.sdaccountkey.net.consumeprotect;

import android.content.Context;
import android.util.Log;

import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectInfo;
import com.mirovik.sdaccountkey.consumeprotect.ConsumeProtectUser;
import com.mirovik.sdaccountkey.net.ErrorCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.mirovik.sdaccountkey.net.ObjectCallback;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumeProtectApi extends BaseApiClient {
    /**
     * Log tag that the package's callbacks also use.
     */
    static final String TAG = ConsumeProtectApi.class.getSimpleName();

    public ConsumeProtectApi(Context context) {
        super(context);
    }

    // Parses one account entry with its game list; returns null for a null or malformed object
    ConsumeProtectInfo checkReturnCode(JSONObject jsonObj) {
        // Because null input yields null, callers can pass an optJSONObject result directly
        // without checking it.
        ConsumeProtectInfo info = null;
        if (jsonObj != null) {
            info = new ConsumeProtectInfo();
            try {
                // getString and getInt throw when a key is missing or its value cannot be
                // converted. A missing account field, or a bad game element, therefore lands in
                // the catch and discards the whole entry.
                info.setAccountId(jsonObj.getString("sndaId"));
                info.setDisplayName(jsonObj.getString("displayName"));
                info.setConsumeProtectStatus(jsonObj.getInt("consumeProtectStatus"));
                // isNull is true both for an absent key and for a JSON null, so an account without
                // games keeps the game list as ConsumeProtectInfo created it.
                if (!jsonObj.isNull("consumeGameList")) {
                    JSONArray gameListArray = jsonObj.getJSONArray("consumeGameList");
                    ConsumeProtectUser supportGame;
                    for (int j = 0, n = gameListArray.length(); j < n; j++) {
                        supportGame = new ConsumeProtectUser();
                        JSONObject obj = gameListArray.getJSONObject(j);
                        // Each game reuses ConsumeProtectUser: the game id is stored as its
                        // account id and the game name as its display name.
                        supportGame.setAccountId(obj.getString("gameId"));
                        supportGame.setDisplayName(obj.getString("gameName"));
                        info.getConsumeGameList().add(supportGame);
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "parse json[" + jsonObj + "] exception: ", e);
                // A partly filled entry is thrown away, so callers never receive an account with
                // only some fields set.
                info = null;
            }
        }
        return info;
    }

    /**
     * Takes no account id. AccountListCallback parses the array reply, one ConsumeProtectInfo per
     * account.
     */
    public void getAccountList(ListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.getAccountList");

        super.postWithListCallback("http://api.example/apipool", 940,
                params, new AccountListCallback(this, callback));
    }

    /**
     * The array reply is parsed by GameListCallback, which reads gameId, gameName and
     * consumeProtectStatus from each element.
     */
    public void getGameList(String sndaId, ListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.getGameList");
        params.put("sndaId", sndaId);

        super.postWithListCallback("http://api.example/apipool", 940,
                params, new GameListCallback(this, callback));
    }

    //获取某个帐号开启的功能和游戏列表
    public void getAccountDetail(String sndaId, ObjectCallback callback) {
        // AccountDetailCallback parses the single object reply with checkReturnCode and reports a
        // parse-failure code when a code 0 reply cannot be parsed.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.getAccountDetail");
        params.put("sndaId", sndaId);

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new AccountDetailCallback(this, callback));
    }

    //清空帐号下所有游戏
    public void clearAccountGameList(String sndaId, ErrorCallback callback) {
        // Only the reply's code and message reach the caller; the body is not read.
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.clearAccountGameList");
        params.put("sndaId", sndaId);

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new ClearGameListCallback(this, callback));
    }

    /**
     * Both ids are sent as plain parameters; no call in this class passes values through an
     * encryption step.
     */
    public void addAccountGameId(String sndaId, String gameId, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.addAccountGameId");
        params.put("sndaId", sndaId);
        params.put("gameId", gameId);

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new AddGameCallback(this, callback));
    }

    /**
     * Mirrors addAccountGameId with a different method name; the reply is again reduced to code
     * and message.
     */
    public void delAccountGameId(String sndaId, String gameId, ErrorCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "txz_bs_consumeProtect.delAccountGameId");
        params.put("sndaId", sndaId);
        params.put("gameId", gameId);

        super.postWithObjectCallback("http://api.example/apipool", 940,
                params, new DelGameCallback(this, callback));
    }
}

/*
 * Performs a passport login over HTTP and turns the server's reply into a PwdLoginResult. login()
 * calls doLogin, which first obtains a GUID when none is held. It then builds signed form
 * parameters whose RequestCode follows the login kind (password, stored session key, check code,
 * e-card or e-key), posts them, and branches on AuthenState. Success stores the account and
 * session key in PrefsStore; challenge states return a code plus the data the next step needs;
 * failures are retried once or turned into an error result. Account, password, cached session key,
 * pending error message and retry flag are static, so they carry over from one instance to the
 * next, such as from a password attempt to its challenge follow-up.
 */
package com.quararex.woa;

import android.content.Context;
import android.text.TextUtils;

import com.quararex.woa.android.OpenAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PtLoginService {
    /**
     * Session key taken from a challenge reply (AuthenState 1, 2 or 3). buildLoginParams uses it
     * when PrefsStore holds none, and parseSuccessResp saves it as the session after a later
     * e-card or auto login succeeds.
     */
    private static String sessionKeyCache = "";

    /**
     * Set only by the account constructor and cleared after a first password request unless a
     * retry is pending. The challenge branches restore it, so a follow-up instance still sees it.
     */
    private static String ptAccount = null;

    private static String ptPassword = null;

    /**
     * DescMsg of a failed first attempt, kept across the retry so the final result reports it.
     * Each branch that consumes it sets it back to null.
     */
    private static String errorMessage = null;

    /**
     * True only while handleFailure's single retry runs. It stops recursion after one retry and
     * keeps buildLoginParams from clearing the credentials.
     */
    private static boolean pendingRetry = false;

    private String[] ecardKeys = null;

    private String ekeyPassword = null;

    private String checkCode;

    private Context context;

    /**
     * Host and login path are read once at construction, so later ServerConfig changes do not
     * reach an existing instance.
     */
    private String host = ServerConfig.hosts[ServerConfig.hostIndex];

    private String loginPath = ServerConfig.serverUrl
            + "/passport/login.shtm";

    private boolean saveSession;

    private boolean autoLoginFlag;

    private String extParam;

    private boolean ecardLogin;

    private String guid;

    private String charset = "GB2312";

    /**
     * Keeps the account under "tempt" so parseSuccessResp can still find it after ptAccount has
     * been cleared.
     */
    private void saveTempPt(String pt) {
        PrefsStore.putString(context, "tempt",
                pt, true);
    }

    /**
     * Check-code login; autoLoginFlag becomes true whatever autoLogin is.
     */
    public PtLoginService(String guid, String checkcode, boolean isPwdLogin,
            Context context, String extParam, boolean sessionlogin,
            boolean autoLogin) {
        super();
        this.checkCode = checkcode;
        this.context = context;
        this.extParam = extParam;
        this.saveSession = sessionlogin;
        this.autoLoginFlag = true;
        this.guid = guid;
    }

    /**
     * E-card login; the key array is sent as RequestCode 203 only when it has more than two
     * entries.
     */
    public PtLoginService(String guid, String[] ecardKey, boolean isPwdLogin,
            Context context, String extParam, boolean sessionlogin) {
        super();
        this.ecardKeys = ecardKey;
        this.context = context;
        this.extParam = extParam;
        this.saveSession = sessionlogin;
        this.ecardLogin = true;
        this.guid = guid;
    }

    /**
     * E-key login; the password is sent with the serial number that an earlier AuthenState 1 or 2
     * reply stored under "ekeysn".
     */
    public PtLoginService(String guid, String ekeyPassword,
            boolean isPwdLogin, Context context, String extParam,
            boolean sessionlogin) {
        super();
        this.ekeyPassword = ekeyPassword;
        this.context = context;
        this.extParam = extParam;
        this.saveSession = sessionlogin;
        this.autoLoginFlag = true;
        this.guid = guid;
    }

    /**
     * Password login; account and password go into static fields shared with later instances, and
     * the account is also saved as "tempt".
     */
    public PtLoginService(String account, String password,
            boolean isPwdLogin, Context context, String extParam,
            boolean sessionlogin, boolean autoLogin, boolean isECard) {
        super();
        ptAccount = account;
        this.context = context;
        saveTempPt(account);
        ptPassword = password;
        this.extParam = extParam;
        this.saveSession = sessionlogin;
        this.ecardLogin = isECard;
        this.autoLoginFlag = autoLogin;
    }

    /**
     * Builds a code-0 result carrying SndaID and SessionID, and stores the account as "pt" plus,
     * when saveSession is set, its session key.
     */
    private PwdLoginResult parseSuccessResp(String resp) {
        final PwdLoginResult result = new PwdLoginResult(0);

        AgentLog.info("PtLoginService","call handleSuccessResp()");
        String userName = XmlValueParser.getValue(resp,
                "SndaID", "^$^");
        if (StringHelper.isNotEmpty(userName)) {
            result.sndaId = userName;
        }

        // ptAccount is usually already null here, because buildLoginParams clears it after the
        // password request. In that case the "tempt" account saved by the constructor is promoted
        // to "pt"; with neither present, the last stored "pt" is reused.
        String authenPt = "";
        if (StringHelper.isNotEmpty(ptAccount)) {
            authenPt = ptAccount;
            PrefsStore.putString(context,
                    "pt", authenPt, true);
        } else {
            authenPt = PrefsStore.getString(context, "tempt");
            if (StringHelper.isNotEmpty(authenPt)) {
                PrefsStore.putString(context, "pt",
                        authenPt, true);
                PrefsStore.remove(context, "tempt",
                        true);
            } else {
                authenPt = PrefsStore
                        .getString(context, "pt");

            }
        }

        // A session key in the reply wins. Otherwise an e-card or auto login falls back to the key
        // cached from the challenge reply that preceded it.
        if (saveSession) {
            String tmpSessionKey = XmlValueParser.getValue(
                    resp, "SESSIONKEY", "^$^");
            AgentLog.debug("PtLoginService","tmpSessionKey=***");
            AgentLog.debug("PtLoginService","authenPt="+authenPt);
            if (StringHelper.isNotEmpty(tmpSessionKey)) {
                PrefsStore.saveSession(context, authenPt,
                        SessionEntry.build(authenPt, tmpSessionKey, 0L));
            } else if ((ecardLogin || autoLoginFlag)
                    && StringHelper.isNotEmpty(sessionKeyCache)) {
                PrefsStore.saveSession(context, authenPt,
                        SessionEntry.build(authenPt, sessionKeyCache, 0L));
            }
        }

        result.sessionId = XmlValueParser.getValue(resp, "SessionID",
                "^$^");
        LoginState.extParamOut = XmlValueParser.getValue(resp,
                "extParamOut", "^$^");
        return result;
    }

    /**
     * Sends at most two login posts, plus GUID requests, then maps the reply to a result.
     * tmepAccount and tmepPwd snapshot the credentials because building the request may clear
     * them; the challenge branches put them back.
     */
    private PwdLoginResult doLogin(String host, String loginPath) {
        String tmepAccount = ptAccount;
        String tmepPwd = ptPassword;

        PwdLoginResult result;
        // A non-null result from requestGuid is already a failure and is returned as is; null
        // means guid is now set.
        if (TextUtils.isEmpty(guid)) {
            result = requestGuid();
            if (result != null) {
                return result;
            }
        }

        HttpResult resp;
        String parameters = buildRequestParams();

        resp = HttpHelper.post(
                context, host, loginPath, parameters, charset);

        if (!resp.isSuccess()) {
            return new PwdLoginResult(resp.getCode(),
                    null);
        }

        // A JSON body yields its resultMsg; any other body is used raw.
        String value = extractResultMsg(resp.getBody());

        // A session-key (205) reply carries a new GUID and KeyWord, which are saved at once.
        if (parameters.toLowerCase().indexOf("requestcode=205") > -1
                && value != null) 
            saveGuid(value);
        if (value == null)
            value = "联网失败";

        // A reply naming GUID without a value, or an errsession reply, counts as rejected. A fresh
        // GUID is fetched, and the request is rebuilt and sent exactly once more.
        if ((value.indexOf("GUID") >= 0 && XmlValueParser.getValue(value, "GUID",
                "^$^") == null) || value.startsWith("errsession")) {
            result = requestGuid();
            if (result != null) {
                return result;
            }
            parameters = buildRequestParams();

            resp = HttpHelper.post(
                    context, host, loginPath, parameters, charset);
            if (!resp.isSuccess()) {
                return new PwdLoginResult(resp.getCode(),
                        null);
            }
            value = extractResultMsg(resp.getBody());

            AgentLog.info("PtLoginService","resp length=" + (value == null ? 0 : value.length()));
        }

        // Only the retried reply can still be null here, since a null first reply was replaced by
        // fallback text.
        if (value == null) {
            return new PwdLoginResult(-10801003);
        }

        // Without AuthenState, success means RetValue "0" or a body starting with "loginok";
        // anything else goes to handleFailure.
        if (XmlValueParser.getValue(value, "AuthenState",
                "^$^") == null) {
            if ((XmlValueParser.getValue(value, "RetValue",
                    "^$^") != null && XmlValueParser.getValue(value,
                            "RetValue", "^$^").equals("0")) || value.startsWith("loginok")) {
                result = parseSuccessResp("0=0^$^" + value);
            } else {
                result = handleFailure(value);
            }
        } else if (XmlValueParser.getValue(value, "AuthenState",
                "^$^").equals("0")) {
            result = parseSuccessResp("0=0^$^" + value);
        } else if (XmlValueParser.getValue(value, "AuthenState",
                "^$^").equals("3")) {
            // AuthenState 3 asks for e-card positions. Credentials are restored for the follow-up
            // instance, and the positions split on "|" are returned with -10801030 and the current
            // guid.
            ptAccount = tmepAccount;
            ptPassword = tmepPwd;
            pendingRetry = false;
            String ecardMsgs[] = StringHelper.split(
                    XmlValueParser.getValue(value, "ECardPos",
                    "^$^"), "|");

            if (saveSession) {
                String tempSessionKey = XmlValueParser.getValue(
                        value, "SESSIONKEY", "^$^");
                if (tempSessionKey != null) {
                    sessionKeyCache = tempSessionKey;
                }
            }
            AgentLog.debug("PtLoginService","errMsg="+errorMessage);
            result = new PwdLoginResult(-10801030, errorMessage);
            result.ecardPositions = ecardMsgs;
            result.guid = guid;
            errorMessage = null;
        } else if (XmlValueParser.getValue(value, "AuthenState",
                "^$^").equals("1")
                || XmlValueParser.getValue(value, "AuthenState",
                        "^$^").equals("2")) {
            ptAccount = tmepAccount;
            ptPassword = tmepPwd;
            pendingRetry = false;

            // State 2 returns a Challenge with -10801020 and state 1 a RandomNum with -10801010.
            // Both store SerialNum for the later e-key request.
            if (XmlValueParser.getValue(value, "AuthenState",
                    "^$^").equals("2")) {
                result = new PwdLoginResult(-10801020,
                        errorMessage);
                result.challenge = XmlValueParser.getValue(value,
                        "Challenge", "^$^");
            } else {
                result = new PwdLoginResult(-10801010, errorMessage);
                result.randomNum = XmlValueParser.getValue(value,
                        "RandomNum", "^$^");
            }

            PrefsStore.putString(context, "ekeysn",
                    XmlValueParser.getValue(value, "SerialNum",
                            "^$^"), false);

            if (saveSession) {
                String tempSessionKey = XmlValueParser.getValue(
                        value, "SESSIONKEY", "^$^");
                if (tempSessionKey != null) {
                    sessionKeyCache = tempSessionKey;
                }
            }
            result.guid = guid;
            errorMessage = null;
        } else if (XmlValueParser.getValue(value, "AuthenState",
                "^$^").equals("6")) {
            // AuthenState 6 asks for a check code, returning its URL with -10801040 and the guid
            // the follow-up must send.
            result = new PwdLoginResult(-10801040, errorMessage);
            result.checkCodeUrl = XmlValueParser.getValue(value, "CheckCodeUrl", "^$^");
            result.guid = guid;
            errorMessage = null;
        } else {
            result = handleFailure(value);
        }
        return result;
    }

    /**
     * Retries once when no retry is running and an account or password is still held. The
     * instance's challenge data and guid are cleared, so the nested doLogin fetches a new GUID and
     * sends a password request. A second failure inside that call sees pendingRetry set and takes
     * the else branch, so recursion stops at one level.
     */
    private PwdLoginResult handleFailure(String resp) {
        PwdLoginResult result;
        if (!pendingRetry
                && (!TextUtils.isEmpty(ptAccount) || !TextUtils
                        .isEmpty(ptPassword))) {
            pendingRetry = true;
            ecardKeys = null;
            ekeyPassword = null;
            checkCode = null;
            guid = null;
            errorMessage = XmlValueParser.getValue(resp,
                    "DescMsg", "^$^");
            try {
                result = doLogin(host, loginPath);
            } finally {
                // The challenge branches reset the flag and keep the credentials for the follow-up.
                if (pendingRetry) {
                    pendingRetry = false;
                    ptAccount = null;
                    ptPassword = null;
                }
            }
        } else {
            // With no retry left, the stored session is dropped before the error result is built.
            PrefsStore.clearSession(context);
            result = buildErrorResult(resp);
        }
        return result;
    }

    /**
     * When a guid is held, prefixes the login fields with a signature of SignPrefix plus guid and
     * the public key version. extParamIn is added when given.
     */
    private String buildRequestParams() {
        StringBuffer parameters = new StringBuffer("");
        if (!TextUtils.isEmpty(guid)) {
            parameters.append("signature=");
            // If signing throws, signature stays empty and the request still goes out.
            try {
                parameters.append(SignatureHelper.sign(SignPrefix
                        .value()
                        + guid));
            } catch (Exception e) {
            }
            parameters.append("&pubKeyVersion=");
            parameters.append(SignatureHelper.getPubKeyVersion());
            parameters.append("&");
        }

        if (extParam != null) {
            parameters.append("extParamIn=");
            parameters.append(extParam);
            parameters.append("&");
        }

        parameters.append(buildLoginParams());
        return parameters.toString();
    }

    /**
     * Message order is: errorMessage from the first attempt, then DescMsg, then the second "|"
     * field, then the status text for HttpHelper's status code.
     */
    private PwdLoginResult buildErrorResult(String resp) {
        String message;

        if (errorMessage != null) {
            message = errorMessage;
        } else {
            message = XmlValueParser.getValue(resp,
                    "DescMsg", "^$^");
        }

        if (message == null) {
            String msgs[] = StringHelper.split(resp, "|");
            if (msgs.length > 1) {
                message = msgs[1];
            }
        }

        if (message == null) {
            message = OpenAPI.getStatusText(HttpHelper
                    .getStatusCode(context));
        }
        errorMessage = null;

        // The code is RetValue parsed as an int, so "-5" gives -5. When RetValue is missing or not
        // a number, parseInt throws and HttpHelper's status code is used instead.
        try {
            int code = Integer.parseInt(XmlValueParser.getValue(
                    resp, "RetValue", "^$^"));
            return new PwdLoginResult(code,
                    message);
        } catch (Exception e) {
            return new PwdLoginResult(HttpHelper
                    .getStatusCode(context), message);
        }
    }

    /**
     * Picks RequestCode. 205 applies when no account or password is held but a session key is; 207
     * (check code), 203 (e-card keys) and 202 (e-key password) override it in that order. 201
     * sends Account and Pwd only when none of these applied. For example, a cached session key
     * plus a check code give SessionKey, GUID, CheckCode and RequestCode=207.
     */
    private String buildLoginParams() {
        StringBuffer parameters = new StringBuffer("");
        String requestCode = "201";

        // login by session key
        String sessionKey = PrefsStore.getSessionKey(context);
        // Falls back to the key cached from a challenge reply when PrefsStore has none.
        if (TextUtils.isEmpty(sessionKey)) {
            sessionKey = sessionKeyCache;
        }

        if (TextUtils.isEmpty(ptAccount)
                && TextUtils.isEmpty(ptPassword)
                && StringHelper.isNotEmpty(sessionKey)) {
            requestCode = "205";
            AgentLog.debug("PtLoginService","SessionKey=***");
            parameters.append("SessionKey=" + (sessionKey));
        }

        try {
            // request params
            if (StringHelper.isNotEmpty(checkCode)) {
                requestCode = "207";
                parameters.append("&GUID=");
                parameters.append(guid);
                parameters.append("&CheckCode=" + (checkCode));
            } else if (ecardKeys != null && ecardKeys.length > 2) {
                if (parameters.indexOf("Account") == -1) { // 避免重复计算
                    parameters.append("&Account="
                            + XmlValueParser.encode("aaaa"));
                }

                requestCode = "203";
                parameters.append("&ECardPwd="
                        + (XmlValueParser.encode(ecardKeys[0] + "|"
                                + ecardKeys[1] + "|" + ecardKeys[2])));
            } else if (StringHelper.isNotEmpty(ekeyPassword)) {
                if (parameters.indexOf("Account") == -1) {
                    parameters.append("&Account="
                            + (XmlValueParser.encode("aaaa")));
                }

                requestCode = "202";
                AgentLog.info("PtLoginService","&EKeyPwd=***");
                parameters.append("&EKeyPwd="
                        + XmlValueParser.encode(ekeyPassword));
                parameters.append("&EKeySN=" + PrefsStore.getString(context, "ekeysn"));
            } else if ("201".equals(requestCode)) {
                parameters.append(
                        (parameters.length() > 0 ? "&" : "") + "Account=").append(
                        (XmlValueParser.encode(ptAccount)));
                parameters.append("&Pwd=").append(
                        (XmlValueParser.encode(ptPassword)));

                // Outside a retry, the credentials are cleared once encoded. During a retry they
                // are kept, and handleFailure's finally block or a challenge branch decides what
                // happens to them.
                if (!pendingRetry) {
                    ptAccount = null;
                    ptPassword = null;
                }
            }
        } catch (Exception e) {
            // Encoding failures surface as IllegalStateException, which login turns into
            // -10801002.
            throw new IllegalStateException(e);
        }

        // Every request ends with the same AutoLogin, SaveTime and RequestCode fields.
        parameters.append("&AutoLogin=1");
        parameters.append("&SaveTime=30");
        parameters.append("&RequestCode=" + requestCode);
        return parameters.toString();
    }

    /**
     * Posts requestcode=204 and returns null once a GUID reply has been saved. Otherwise it
     * returns a failure: the HTTP code, the status code with its text when no text was extracted,
     * or -10801307 with the exception message.
     */
    private PwdLoginResult requestGuid() {
        PwdLoginResult result = null;

        String parameters = "requestcode=204";
        HttpResult resp;

        try {
            resp = HttpHelper.post(context, host, loginPath,
                    parameters, charset);

            if (!resp.isSuccess()) {
                result = new PwdLoginResult(resp.getCode(), null);
            } else {
                String text = resp.getBody();
                AgentLog.info( "PtLoginService","get guid resp=" + text);
                text = extractResultMsg(text);
                AgentLog.info("PtLoginService","get guid resp=" + (text));
                if (text != null) {
                    saveGuid(text);
                } else {
                    int code = HttpHelper.getStatusCode(context);
                    String message = OpenAPI.getStatusText(code);
                    result = new PwdLoginResult(code, message);
                }
            }
        } catch (Exception e) {
            result = new PwdLoginResult(-10801307,
                    e.getMessage());
        }
        return result;
    }

    /**
     * Returns the resultMsg string of a JSON body, or the body unchanged when it is not JSON.
     */
    private String extractResultMsg(String resp) {
        String result = resp;
        AgentLog.info("PtLoginService", "json String length: " + (resp == null ? 0 : resp.length()));
        try {
            result = new JSONObject(resp).getString("resultMsg");
        } catch (JSONException e) {
            // keep the raw response
        }
        return result;
    }

    /**
     * guid becomes null when the text has no GUID field; KeyWord is passed to XmlValueParser as
     * shared state.
     */
    private void saveGuid(String text) {
        guid = XmlValueParser.getValue(text, "GUID", "^$^");

        AgentLog.info("PtLoginService", "VarControlTools.pwdLoginGuid = " + guid);
        XmlValueParser.setKeyWord(XmlValueParser.getValue(text, "KeyWord",
                "^$^"));
    }

    /**
     * Entry point. Any exception thrown during the exchange becomes -10801002 instead of
     * propagating.
     */
    public PwdLoginResult login() {
        PwdLoginResult result = null;
        try {
            result = doLogin(host, loginPath);
        } catch (Exception e) {
            AgentLog.debug("PtLoginService", "通行证登录出现异常:", e);
            result = new PwdLoginResult(-10801002);
        }
        return result;
    }
}

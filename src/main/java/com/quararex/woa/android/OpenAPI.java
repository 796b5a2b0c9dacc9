package com.quararex.woa.android;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.quararex.woa.AppUtils;
import com.quararex.woa.AutoLoginCallBackWrapper;
import com.quararex.woa.CallbackDispatcher;
import com.quararex.woa.ExpLoginTask;
import com.quararex.woa.LoginState;
import com.quararex.woa.MobileLoginCallBackWrapper;
import com.quararex.woa.MobileLoginTask;
import com.quararex.woa.PrefsStore;
import com.quararex.woa.PtLoginService;
import com.quararex.woa.PwdLoginTask;
import com.quararex.woa.ReportManager;
import com.quararex.woa.android.callback.AutoLoginCallBack;
import com.quararex.woa.android.callback.GetMobileLoginSmsCallBack;
import com.quararex.woa.android.callback.MobileLoginCallBack;
import com.quararex.woa.android.callback.PwdLoginCallBack;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The login SDK: passport logins (password and second factors), mobile logins through an SMS the
 * phone sends, and logins with the keys a mobile login stored. Every result reaches its callback
 * on the main thread.
 */
public class OpenAPI {

    /**
     * The app's own id with the login servers (GetTicketActivity takes the same default).
     */
    static final String DEFAULT_APP_ID = "293";

    static final int LOGIN_TYPE_PWD = 10;

    static final int LOGIN_TYPE_EXP = 20;

    static final int LOGIN_TYPE_MOBILE = 30;

    private static final Map<Integer, String> STATUS_TEXT = new HashMap<Integer, String>();

    static {
        STATUS_TEXT.put(0, "成功");
        STATUS_TEXT.put(-10801001, "登录未完成");
        STATUS_TEXT.put(-10801002, "登录出现异常");
        STATUS_TEXT.put(-10801003, "服务器无响应");
        STATUS_TEXT.put(-10801004, "网络连接失败");
        STATUS_TEXT.put(-10801005, "登录态已失效，请重新验证手机");
        STATUS_TEXT.put(-10801006, "服务器响应异常");
        STATUS_TEXT.put(-10801010, "请输入动态密码");
        STATUS_TEXT.put(-10801019, "网络不可用，请检查网络设置");
        STATUS_TEXT.put(-10801020, "请输入挑战码对应的动态密码");
        STATUS_TEXT.put(-10801030, "请输入密保卡");
        STATUS_TEXT.put(-10801031, "没有可用的登录秘钥");
        STATUS_TEXT.put(-10801040, "请输入验证码");
        STATUS_TEXT.put(-10801101, "验证短信尚未到达");
        STATUS_TEXT.put(-10801103, "验证短信发送失败");
        STATUS_TEXT.put(-10801307, "获取登录信息失败");
    }

    /**
     * Remembers the application context; every other member needs it first.
     */
    public static void init(Context context) {
        AppUtils.init(context);
    }

    public static String getStatusText(int code) {
        String text = STATUS_TEXT.get(code);
        return text != null ? text : "登录失败";
    }

    private static void startLogin(int type, String appId) {
        LoginState.loginType = type;
        LoginState.appId = appId;
        LoginState.startTime = new Date();
        LoginState.loginStartTime = LoginState.startTime;
    }

    /**
     * A session for this app from the keys of the last mobile login, without an SMS.
     */
    public static void mobileAutoLogin(AutoLoginCallBack callBack, boolean canCancel, Context context, String account) {
        mobileAutoLogin(callBack, canCancel, DEFAULT_APP_ID, context, account);
    }

    /**
     * The same for appId; -10801005 means the stored keys expired and a new mobile login is due.
     */
    public static void mobileAutoLogin(AutoLoginCallBack callBack, boolean canCancel, String appId,
            Context context, String account) {
        init(context);
        startLogin(LOGIN_TYPE_EXP, appId);
        new ExpLoginTask(context, canCancel, new AutoLoginResult(new AutoLoginCallBackWrapper(callBack)), account)
                .execute(new String[0]);
    }

    /**
     * Mobile login: the server's login SMS goes out from the SIM in cardIndex (-1: default), then
     * the task waits for the server to receive it and asks for a session.
     */
    public static void mobileLogin(MobileLoginCallBack callBack, Context context, int cardIndex) {
        init(context);
        startLogin(LOGIN_TYPE_MOBILE, DEFAULT_APP_ID);
        new CallbackDispatcher(context, cardIndex,
                new MoSmsSender(context, new MobileLoginCallBackWrapper(callBack),
                        AppUtils.getSubscriptionId(context, cardIndex))).start();
    }

    /**
     * Mobile login after the user sent the login SMS named simCardNum by hand.
     */
    public static void smsLogin(MobileLoginCallBack callBack, Context context, String simCardNum) {
        init(context);
        startLogin(LOGIN_TYPE_MOBILE, DEFAULT_APP_ID);
        startMobileLoginTask(context, new MobileLoginCallBackWrapper(callBack), simCardNum);
    }

    /**
     * The waiting may take a minute, so the task gets a pool thread and other tasks are not held.
     */
    static void startMobileLoginTask(Context context, MobileLoginCallBack callBack, String simCardNum) {
        new MobileLoginTask(context, callBack, simCardNum, false, LoginState.appId)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
    }

    /**
     * The login SMS for the default SIM: text, number to send it to, and the value naming it.
     */
    public static void getMobileLoginSms(GetMobileLoginSmsCallBack callBack, Activity activity) {
        init(activity);
        if (LoginState.appId == null) {
            LoginState.appId = DEFAULT_APP_ID;
        }
        new CallbackDispatcher(activity, -1, callBack).start();
    }

    public static boolean isDualCard(Context context) {
        return AppUtils.getSubscriberIds(context).length > 1;
    }

    /**
     * The subscriber ids (IMSI) of the SIM cards, in slot order.
     */
    public static String[] getDualCardInfo(Context context) {
        return AppUtils.getSubscriberIds(context);
    }

    /**
     * Tells the analytics how the app took a login; realtime sends it at once.
     */
    public static void loginFeedBack(Context context, boolean realtime, int code, String sessionId) {
        init(context);
        ReportManager.record(ReportManager.FEEDBACK_SCOPE, ReportManager.ACTION_LOGIN_FEEDBACK, realtime,
                new String[] { ReportManager.KEY_CODE, "sessionId" },
                new Object[] { Integer.valueOf(code), sessionId });
    }

    /**
     * Forgets the passport account, its saved session and e-key serial number.
     */
    public static void clearPwdLoginData(Context context) {
        PrefsStore.clearSession(context);
        PrefsStore.remove(context, "pt", true);
        PrefsStore.remove(context, "tempt", true);
        PrefsStore.remove(context, "ekeysn", true);
    }

    /**
     * Passport login with account and password; saveSession keeps the session key for the next
     * login without password.
     */
    public static void pwdLogin(PwdLoginCallBack callBack, String account, String pwd, Context context,
            boolean isGuideLogin, boolean saveSession) {
        init(context);
        startLogin(LOGIN_TYPE_PWD, DEFAULT_APP_ID);
        new PwdLoginTask(context, isGuideLogin, callBack, false, false, false,
                new PtLoginService(account, pwd, true, context, null, saveSession, true, false)).execute(new String[0]);
    }

    public static void eCardLogin(PwdLoginCallBack callBack, String guid, String[] ecard, Context context,
            boolean isGuideLogin, boolean saveSession) {
        init(context);
        startLogin(LOGIN_TYPE_PWD, DEFAULT_APP_ID);
        new PwdLoginTask(context, isGuideLogin, callBack, true, false, false,
                new PtLoginService(guid, ecard, true, context, null, saveSession)).execute(new String[0]);
    }

    public static void eKeyLogin(PwdLoginCallBack callBack, String guid, String ekey, Context context,
            boolean isGuideLogin, boolean saveSession) {
        init(context);
        startLogin(LOGIN_TYPE_PWD, DEFAULT_APP_ID);
        new PwdLoginTask(context, isGuideLogin, callBack, false, false, false,
                new PtLoginService(guid, ekey, true, context, null, saveSession)).execute(new String[0]);
    }

    public static void pwdVerifyCodeLogin(PwdLoginCallBack callBack, String guid, String vcode, Context context,
            boolean isGuideLogin, boolean saveSession) {
        init(context);
        startLogin(LOGIN_TYPE_PWD, DEFAULT_APP_ID);
        new PwdLoginTask(context, isGuideLogin, callBack, false, true, false,
                new PtLoginService(guid, vcode, true, context, null, saveSession, true)).execute(new String[0]);
    }
}

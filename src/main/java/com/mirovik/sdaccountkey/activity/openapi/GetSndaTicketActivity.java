/*
 * Runs an OpenAPI auto-login for a calling plugin, then loads a web login page in a WebView and
 * returns its outcome to the caller. onCreate reads the plugin id and package name from the
 * intent, builds a device id, sets up the WebView and starts the login, and callBack receives the
 * phone ticket. On success the page URL carries the ticket, app id, device id, package name and
 * package signature, and the page reports back through the JavaScript method jsCallBack. Results
 * reach the caller through finishCallback as code, desc, st and plugin_pid extras.
 */
package com.mirovik.sdaccountkey.activity.openapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.whq.android.util.DeviceUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.AutoLoginCallBack;
import com.tencent.mm.algorithm.MD5;

public class GetSndaTicketActivity extends BaseWebviewActivity implements AutoLoginCallBack {

    private static final String TAG = GetSndaTicketActivity.class.getSimpleName();
    private WebView wvContainer;
    private LinearLayout showLayout;
    /**
     * Plugin app id, where 0 means none was passed and callBack substitutes 293 before building
     * the URL. It is package-visible because the dialog and key listeners read it.
     */
    Integer pid = 0;
    private String packageName = "";
    private String appSign = "";
    /**
     * Set in onCreate as IMEI and Android ID joined by a hyphen, e.g. parts A and B give "A-B".
     */
    private String deviceId = "";
    private Context ctx;

    /**
     * Always reports RESULT_OK, even for cancel or error, so the caller must read the code extra
     * to tell outcomes apart.
     */
    final void finishCallback(int code, String desc, String st, int pid) {
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("desc", desc);
        data.putExtra("st", st);
        data.putExtra("plugin_pid", pid);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returns the signature string of the given package, or "" if it cannot be read.
     */
    static public String getPackageSign(Context ctx, String packageName) {
        // The empty string is returned for an empty package name, a null PackageInfo, or any
        // exception such as an unknown package.
        String sign = "";
        if (StringUtil.isEmpty(packageName)) {
            return sign;
        }

        try {
            PackageInfo pm = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (pm == null) {
                return sign;
            }

            sign = getSignString(pm.signatures);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    /**
     * Joins the MD5 digests of the given signatures, one per line.
     */
    static public String getSignString(Signature[] signs) {
        if (signs == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (Signature sig : signs) {
            // The separator is added before every digest except the first, so two signatures give
            // "d1\nd2" with no trailing newline.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append(MD5.getMessageDigest(sig.toByteArray()));
        }
        return sb.toString();
    }

    @SuppressLint("JavascriptInterface")
    private void initViews() {
        showLayout = (LinearLayout) findViewById(R.id.show_layout);
        showLayout.setVisibility(View.VISIBLE);
        showLayout.setVisibility(View.INVISIBLE);

        wvContainer = (WebView) findViewById(R.id.web_container);
        initWebview(wvContainer);
        // Back presses inside the WebView end the activity with the cancel code and message.
        wvContainer.setOnKeyListener(new BackKeyListener(this));

        // 透明色
        wvContainer.setBackgroundColor(Color.argb(0, 0, 0, 0));
        wvContainer.setVerticalScrollBarEnabled(false);
        wvContainer.setHorizontalScrollBarEnabled(false);

        // fit the page to the view width
        WebSettings webSettings = wvContainer.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // enable the javascript callback
        wvContainer.addJavascriptInterface(this, "WebContainer");
    }

    private void queryPluginTicket() {
        // init runs before mobileAutoLogin, and the login result comes back through callBack on
        // this activity.
        OpenAPI.init(ctx);
        OpenAPI.mobileAutoLogin(this, false, "<APP_ID>", ctx, null);
    }

    @Override
    public void callBack(int code, String msg, String st) {
        Log.d(TAG, TAG + " woa callback :" + code + ":" + msg);

        if (code == 0) {
            // The layout is shown only once a ticket has been obtained.
            showLayout.setVisibility(View.VISIBLE);

            // no app id was passed in, use the default one
            if (pid == 0) {
                pid = 293;
            }

            // pid is nonzero by this point. The package signature is recomputed from packageName
            // on every call.
            String url = "https://login.example/login?type=1&phoneTicket=" + st + "&source=" + CommonUtils.getUserAgentTag() + "&appId=" + pid + "&deviceId="
                    + deviceId + "&packageName=" + packageName + "&appSign=" + getPackageSign(ctx, packageName);

            Log.d(TAG, TAG + " select snda account page loading");
            showDialogLoading(getString(R.string.common_loading));
            wvContainer.loadUrl(url);

        } else if (code == -10801005) {
            String title = "提示";
            String message = "您的登录态已失效，要继续使用该功能，需要重新验证手机!";
            showSimpleContentDialog(title, message, new RetryLoginClickListener(this, code, msg), new CancelLoginClickListener(this, code, msg));
        } else {
            // Any other failure is returned to the caller at once with an empty ticket.
            finishCallback(code, msg, "", pid);
        }
    }

    @JavascriptInterface
    public void jsCallBack(int flag, int code, String msg, String st) {
        OpenAPI.loginFeedBack(ctx, true, code, st);
        Log.d("PluginLogin", flag + ":" + code + ":" + msg);
        finishCallback(code, msg, st, pid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.txz_plugin_get_ticket);
        ctx = this;

        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("plugin_pid")) {
                try {
                    // plugin_pid arrives as a string. A missing or non-numeric value is printed
                    // and pid stays 0, so the default 293 applies later.
                    pid = Integer.valueOf(args.getString("plugin_pid"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (args.containsKey("plugin_package_name")) {
                packageName = args.getString("plugin_package_name");
            }
        }

        String imei = DeviceUtils.getImei(this);
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = imei + "-" + androidId;

        // initViews must run before queryPluginTicket so that showLayout and the WebView exist
        // when callBack uses them.
        initViews();
        queryPluginTicket();
    }
}

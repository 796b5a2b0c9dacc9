/*
 * Shows one push message's HTML body in a transparent, wide-viewport WebView. init must run after
 * wvContent is bound. It substitutes an empty PushMessage when none was supplied, creates the
 * message API, sets up the action bar and web view, loads the body and reports the message id
 * through modifyMessage. onLoad passes the encrypted stored phone number and device details into
 * the page's msgLog script.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.model.PushMessage;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.quararex.whq.android.util.codec.des.DesCbcCipher;

/**
 * 消息详情
 * 
 * 
 */
public class MsgDetailActivity extends BaseWebviewActivity {

    private static final String TAG = MsgDetailActivity.class.getSimpleName();

    protected WebView wvContent;

    protected PushMessage data;

    protected ImageView mMoreImageView;

    private MessageApi msgHttpQuery;
    

    /**
     * 初始化布局
     */
    private void initViews() {
        // 初始化标题
        initTitleOfActionBar("消息正文");
        initBackOfActionBar();
        initWebview(wvContent);
        // 设置背景透明
        wvContent.setBackgroundColor(Color.TRANSPARENT);
        
        WebSettings set = wvContent.getSettings();
        set.setUseWideViewPort(true);             // 能够适应屏幕分辩率
        set.setLoadWithOverviewMode(true);        // 按屏幕宽度缩放内容
        set.setJavaScriptCanOpenWindowsAutomatically(true);
        wvContent.setHorizontalScrollBarEnabled(true); // 水平滚动条
        wvContent.setVerticalScrollBarEnabled(false);  // 不要纵向滚动条

        // 设置底图
        mShadeBgImageView = (ImageView) findViewById(R.id.msgdetail_bg);
        // 初始化消息正文
        initMsgContent();
    }

    protected void init() {
        // A missing message is replaced with an empty PushMessage so that the getter calls on data
        // below have an object to work on.
        if (data == null) {
            data = new PushMessage();
        }
        msgHttpQuery = new MessageApi(this);
        initViews();
    }

    /**
     * 初始化消息正文
     */
    private void initMsgContent() {
        showDialogLoading(getString(R.string.common_loading));
        Log.i(TAG, TAG + " msg content : " + data.getMsgContent());
        wvContent.loadDataWithBaseURL("about:blank", data.getMsgContent(), "text/html", "utf-8", null);

        // 查询更新消息
        msgHttpQuery.modifyMessage(data.getOid(), new MsgDetailCallback(this));
    }

    /**
     * 向页面的 msgLog 传入加密后的手机号及设备信息
     */
    @Override
    public void onLoad() {
        String mobile = LoginManager.getStoredPhoneNumber();
        // A missing stored phone number becomes an empty string, so encryption and the script call
        // still run.
        if (mobile == null) {
            mobile = "";
        }
        
        Log.i(TAG, TAG + " mobile num loaded");
        
        String encryptMobile = "";
        // If DES-CBC encryption throws, the error is logged and encryptMobile keeps its empty
        // initial value, so the script call is not skipped.
        try {
            encryptMobile = DesCbcCipher.encrypt("CHANGEME", mobile);
        }
        catch (Exception e) {
            Log.e(TAG, TAG + " des encrypt exception: ", e);
        }
        
        Log.i(TAG, TAG + " encryptMobile prepared");
        
        // Builds a javascript: URL that calls msgLog with the encrypted number, the user agent
        // tag, the literal android, the device model, the OS release and two empty strings, each
        // wrapped in single quotes.
        wvContent.loadUrl("javascript:msgLog('" + encryptMobile + "', '"
                + CommonUtils.getUserAgentTag() + "', 'android', '"
                + Build.MODEL + "', '" + Build.VERSION.RELEASE + "', '', '')");
        
        
    }
    
}

/*
 * Web view screen for a push login confirmation. getParameters reads an ApiResult from the md
 * extra, taking its content as the URL and its title as the title. init, run once the web view
 * field is set, hides the confirm button and slider, prepares a transparent web view and calls
 * loadUrl. loadUrl acts only for a non-blank URL: it sets the title and starts
 * OpenAPI.mobileAutoLogin with an AutoLoginCallback for this activity.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.model.ApiResult;
import com.mirovik.sdaccountkey.util.view.SlidButton;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

public class TxzConfirmWebviewActivity extends BaseWebviewActivity {
    private static final String TAG = TxzConfirmWebviewActivity.class
            .getSimpleName();

    protected WebView mWebView = null;
    private String mTitle = "";
    String mOpenUrl = "";

    @Override
    protected void getParameters() {
        super.getParameters();
        Intent intent = getIntent();
        // With no intent or no extras, the URL and title keep their earlier values, which are
        // empty at first.
        if (intent == null) {
            return;
        }
        Bundle b = intent.getExtras();
        if (b == null) {
            return;
        }
        // A missing md extra, or a null model, leaves mOpenUrl empty, so loadUrl then does
        // nothing.
        if (b.containsKey("md")) {
            ApiResult model = (ApiResult) b.getSerializable("md");
            if (model != null) {
                mOpenUrl = model.getContent();
                mTitle = model.getTitle();
            }
        }
    }

    protected void init() {

        mTvTitle = (TextView) findViewById(R.id.title_textview);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mLayoutConfirmBtn = (RelativeLayout) findViewById(R.id.layout_confirm_btn);
        mLayoutConfirmBtn.setVisibility(View.GONE);
        mDWSldingUnlockView = (SlidButton) findViewById(R.id.confirm_sliding_unlock_view);
        mDWSldingUnlockView.setVisibility(View.GONE);
        // mWebView must already be assigned; the generated subclass sets it just before calling
        // init.
        initWebview(mWebView, false);
        // The layout behind shows through the transparent web view.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        hideProgressDialog();
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(this);
        loadUrl();

    }

    public void loadUrl() {
        // A blank URL skips both the title and the auto-login call.
        if (!StringUtil.isBlank(mOpenUrl)) {
            mTvTitle.setText(mTitle);
            // The URL is not loaded into the web view here; only the title is set before the
            // auto-login call.
            OpenAPI.mobileAutoLogin(
                    new AutoLoginCallback(this), false, this, null);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getParameters reads getIntent(), which the platform does not switch to the new intent on
        // its own.
        this.getParameters();
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Hosts a web page in an embedded WebView under an action bar titled with name, with a refresh
 * button on the right and a back arrow on the left. When accountType asks for it, init first
 * requests a login ticket through the GET_TICKET intent action under request code 30010, and the
 * page loads only after that request returns OK, with the ticket added as st. The version and
 * source tags are added to every load. Back handling walks page history first and can require a
 * confirm dialog before closing. The fields below are filled from intent extras by the subclass
 * CommonHtmlContainerActivity_ before init runs.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseWebviewActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 通用的html容器页面<br>
 */
public class CommonHtmlContainerActivity extends BaseWebviewActivity {
    private final static String TAG = CommonHtmlContainerActivity.class.getSimpleName();

    /**
     * Sent as the appId extra of the ticket request; it stays 293 unless the starting intent
     * supplies another value.
     */
    protected int     appId      = 293;

    /**
     * Chooses how init starts loading: 1 and 2 request a ticket first, and any other value loads
     * the page at once without one.
     */
    protected int     accountType = 0;

    /**
     * Only the value 2 lets the back arrow bring up the confirm dialog; every other value closes
     * the screen directly.
     */
    protected int     buttonType;

    /**
     * 1 means closing has to be confirmed, both from the back key and from the back arrow when
     * buttonType is 2.
     */
    protected int     flagNeedDlg;

    protected String  closeDlgTitle;

    protected String  closeDlgContent;

    protected String  name;

    protected String  url;

    private WebView   wvContainer1;

    /**
     * Must run after the layout is set, because it looks views up by id; it assigns wvContainer1,
     * which beginLoadUrl, onClick and onKeyDown all use.
     */
    private void initViews() {
        mMoreImageView = (ImageView) findViewById(R.id.iv_rightbtn_box);
        if (mMoreImageView != null) {
            mMoreImageView.setImageResource(R.drawable.txz_html_refresh_selector);
            mMoreImageView.setVisibility(View.VISIBLE);
            mMoreImageView.setOnClickListener(this);
        }

        // The back arrow comes to onClick, which asks before closing (flag_button_type 2)
        findViewById(R.id.iv_leftbtn_box).setOnClickListener(this);

        wvContainer1 = (WebView) findViewById(R.id.plugin_web);
        initWebview(wvContainer1);
    }

    /**
     * Empty title and content fall back to defaults; with name "News" and no content the text
     * reads 是否退出 News?, and a null name shows as "null" through string concatenation.
     */
    private void showCloseConfirmDialog() {
        String title = closeDlgTitle;
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }

        String content = closeDlgContent;
        if (TextUtils.isEmpty(content)) {
            content = "是否退出 " + name + "?";
        }

        showSimpleContentDialog(title, content, new HtmlCloseClickListener(this), new HideDialogClickListener(this));
    }

    /**
     * Does nothing when url is null. st is added as a parameter only when non-empty, while version
     * and source both carry the user agent tag, so an empty st still gives a URL with two added
     * parameters. The loading dialog is shown before loadUrl starts.
     */
    protected void beginLoadUrl(String st) {
        if (url != null) {
            String newUrl = url;
            Map<String, String> params = new HashMap<String, String>(0);
            if (StringUtil.isNotEmpty(st)) {
                params.put("st", st);
            }
            String tempVersion = CommonUtils.getUserAgentTag();
            params.put("version", tempVersion);
            params.put("source", tempVersion);
            newUrl = UrlUtils.buildUrl(newUrl, params, true);
            Log.d(TAG, "load url: " + newUrl);

            showDialogLoading(getString(R.string.common_loading));
            wvContainer1.loadUrl(newUrl);
        }
    }

    /**
     * Both ticket requests differ only in the accountType extra, 2 here and 1 in the next method;
     * each result returns to onActivityResult under code 30010.
     */
    public void getPhoneTicketByActivity() {
        Intent i = new Intent("com.mirovik.sdaccountkey.ACTION.GET_TICKET");
        i.putExtra("appId", appId);
        i.putExtra("accountType", 2);
        startActivityForResult(i, 30010);
    }

    public void getSndaAccountTicketByActivity() {
        Intent i = new Intent("com.mirovik.sdaccountkey.ACTION.GET_TICKET");
        i.putExtra("appId", appId);
        i.putExtra("accountType", 1);
        startActivityForResult(i, 30010);
    }

    /**
     * Runs once the layout exists, reading name and accountType, so the extras must already have
     * been copied into the fields.
     */
    protected void init() {
        initTitleOfActionBar(name);
        initBackOfActionBar();
        initViews();

        // accountType 1 requests an account ticket and 2 a phone ticket; either way the page loads
        // only when the result comes back OK, so a cancelled request leaves the WebView empty.
        switch (accountType) {
            case 1:// 盛大账户
                getSndaAccountTicketByActivity();
                break;
            case 2:// 手机号码
                getPhoneTicketByActivity();
                break;
            default:
                beginLoadUrl("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with another request code, or any result other than RESULT_OK, load nothing.
        if (requestCode == 30010 && resultCode == RESULT_OK) {
            String st = data.getStringExtra("st");
            beginLoadUrl(st);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftbtn_box:
                // buttonType 2 alone does not ask: flagNeedDlg must also be 1, otherwise the
                // screen closes just as it does for other button types.
                if (buttonType == 2) {
                    if (flagNeedDlg == 1) {// 有确认提示对话框
                        showCloseConfirmDialog();
                    } else {
                        this.finish();
                    }
                } else {
                    this.finish();
                }
                break;
            case R.id.iv_rightbtn_box:
                // The right button opens the bottom menu when chkNeedDisplayBottomMenu returns
                // true, and reloads the current page otherwise.
                if (chkNeedDisplayBottomMenu()) {
                    showBottomMenu();
                } else {
                    wvContainer1.reload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first goes back in page history; only when there is none does flagNeedDlg 1 open
        // the confirm dialog, and otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvContainer1.canGoBack()) {
            wvContainer1.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && flagNeedDlg == 1) {
            showCloseConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}

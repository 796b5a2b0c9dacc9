/*
 * Routes a WebView's JavaScript alert and confirm dialogs to the hosting BaseWebviewActivity's own
 * dialog helpers, and answers page file-upload requests by opening a system chooser for images.
 * Each file-chooser variant stores the page's callback in the activity's mUploadMessage and starts
 * the chooser with request code 1, leaving the result to the activity.
 */
package com.mirovik.sdaccountkey.activity;

import android.content.Intent;
import android.util.Log;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class BaseWebChromeClient extends WebChromeClient {
    BaseWebviewActivity mActivity;

    public BaseWebChromeClient(BaseWebviewActivity activity){
        mActivity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own; the JsResult goes to the listener so it can be answered from the dialog.
        mActivity.showOneBtnDialog(view.getTitle(), message, new JsAlertOkListener(this,result));
        return true;
    }

    @Override
    public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
        // OK and Cancel each get their own listener holding the same JsResult, so whichever button
        // is used can answer the confirm.
        mActivity.showSimpleContentDialog(view.getTitle(), message, "确定", "取消",new JsConfirmOkListener(this,result),new JsConfirmCancelListener(this,result));
        return true;
    }

    public void onSelectionStart(WebView view) {

    }

    public void onSelectionDone(WebView view) {

    }
    //For Android < 3.0
    public void openFileChooser(ValueCallback uploadMsg) {
        Log.d("openFileChooser", "Android < 3.0");
        // A callback stored by an earlier request is replaced by this one.
        mActivity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

    //For Android > 3.0
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        Log.d("openFileChooser", "3.0 + ");
        mActivity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

    //For Android > 4.1.1
    public void openFileChooser(ValueCallback uploadMsg, String acceptType,
                                String capture) {
        Log.d("openFileChooser", "Android > 4.1.1");
        mActivity.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        mActivity.startActivityForResult(Intent.createChooser(i, "完成操作需要使用"), 1);
    }

}

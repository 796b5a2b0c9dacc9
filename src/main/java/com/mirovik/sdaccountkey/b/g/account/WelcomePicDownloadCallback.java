/*
 * Receives the download result for the welcome picture. When a file was produced, it logs the file
 * and saves the source address in the txz_welcome_pic_url preference.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.io.File;

class WelcomePicDownloadCallback extends AjaxCallback {
    final WelcomePicCallback owner;

    WelcomePicDownloadCallback(WelcomePicCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(String newUrl, Object obj, AjaxStatus headers) {
        onPicDownloaded(newUrl, (File) obj, headers);
    }

    public void onPicDownloaded(String url, File file, AjaxStatus headers) {
        // A null file means no picture was saved, so the preference keeps the empty value set
        // before the download.
        if (file != null) {
            Log.i(WelcomePicLoader.TAG, "callback url: " + url + " " + file.getAbsolutePath() + " File:" + file.length() + ":" + headers);
            PrefUtils.putString("txz_welcome_pic_url", url, owner.owner.context);
        }
    }
}

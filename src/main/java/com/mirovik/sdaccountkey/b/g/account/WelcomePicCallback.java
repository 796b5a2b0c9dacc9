/*
 * Handles the welcome-picture reply. When the status is 0 and WelcomePicLoader.checkReturnCode
 * yields a non-empty picture address, it deletes the existing welcome file and clears the stored
 * txz_welcome_pic_url preference. It then downloads the rewritten address into that file, handing
 * the result to WelcomePicDownloadCallback.
 */
package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.androidquery.callback.AjaxStatus;
import com.mirovik.sdaccountkey.settings.FileUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.net.JsonCallback;
import com.quararex.whq.android.net.UrlUtils;

import java.io.File;

import org.json.JSONObject;

class WelcomePicCallback implements JsonCallback {
    final WelcomePicLoader owner;

    WelcomePicCallback(WelcomePicLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(int statusCode, String statusMessage, JSONObject jsonObject, AjaxStatus headers) {
        try {
            if (statusCode == 0) {
                if (jsonObject != null && !owner.checkReturnCode(jsonObject).equals("")) {
                    File welcomePicFile = new File(FileUtils.ensureAppDir(), FileUtils.getWelcomeKey());
                    // The preference is cleared before the download. It stays empty until
                    // WelcomePicDownloadCallback records the new address once a file arrives.
                    welcomePicFile.delete();
                    PrefUtils.putString("txz_welcome_pic_url", "", owner.context);
                    owner.httpClient.download(UrlUtils.rewrite(owner.checkReturnCode(jsonObject)), welcomePicFile, new WelcomePicDownloadCallback(this));
                }
            }
        } catch (Exception e) {
            // Any failure, including file or download setup errors, is only logged.
            Log.e(WelcomePicLoader.TAG, "parse json[" + jsonObject + "] error: ", e);
        }
    }
}

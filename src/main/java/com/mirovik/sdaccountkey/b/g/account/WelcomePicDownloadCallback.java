package com.mirovik.sdaccountkey.b.g.account;

import android.util.Log;

import com.a.b.c;
import com.a.b.d;
import com.mirovik.sdaccountkey.settings.PrefUtils;

import java.io.File;

class WelcomePicDownloadCallback extends c {
    final WelcomePicCallback owner;

    WelcomePicDownloadCallback(WelcomePicCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a(String newUrl, Object obj, d headers) {
        onPicDownloaded(newUrl, (File) obj, headers);
    }

    public void onPicDownloaded(String url, File file, d headers) {
        // A null file leaves the preference empty, since WelcomePicCallback already cleared it, so
        // no stale URL survives a failed download.
        if (file != null) {
            Log.i(WelcomePicLoader.TAG, "callback url: " + url + " " + file.getAbsolutePath() + " File:" + file.length() + ":" + headers);
            PrefUtils.putString("txz_welcome_pic_url", url, owner.owner.context);
        }
    }
}

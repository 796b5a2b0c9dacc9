/*
 * Click handler that opens a scanned address through an ACTION_VIEW intent started from
 * Code2xResultNetAddress. The type code it was built with chooses the scheme prefix put on the
 * address.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class OpenUrlListener implements View.OnClickListener {
    final Code2xResultNetAddress address;
    final String url;
    final int type;

    OpenUrlListener(Code2xResultNetAddress address, String url, int type) {
        this.address = address;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        String strTitle = url;
        if (type == 3) //http
        {
            if (strTitle.length() > 7) {
                strTitle = strTitle.substring(7);
                strTitle = "http://" + strTitle;
            } else {
                strTitle = "http://" + strTitle;
            }
        } else if (type == 4) //https
        {
            if (strTitle.length() > 8) {
                strTitle = strTitle.substring(8);
                strTitle = "https://" + strTitle;
            } else if (type == 4) {
                strTitle = "http://" + strTitle;
            }
        } else {
            strTitle = "http://" + strTitle;
        }
        // A failed launch, such as no app handling the intent, is caught and only logged, so the
        // click then has no visible effect.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(strTitle);
            intent.setData(content_url);
            address.startActivity(intent);
        } catch (Exception ex) {
            Log.e(address.TAG, "111111111111111111");
        }
    }
}

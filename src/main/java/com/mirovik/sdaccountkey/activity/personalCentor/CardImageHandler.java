/*
 * Turns result messages into actions on the card activity. A message with what 1 and a non-null
 * File passes that file's Uri to onPhotoUri. A message with what 2 shows a long toast saying no
 * storage card was found, and any other message is ignored.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;

class CardImageHandler extends Handler {

    final TXZPersonalInfoCardActivity activity;

    CardImageHandler(TXZPersonalInfoCardActivity act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && msg.obj != null) {
            File file = (File) msg.obj;
            activity.onPhotoUri(Uri.fromFile(file));
        } else if (msg.what == 2) {
            Toast.makeText(this.activity, "未找到存储卡，无法存储照片！",
                    Toast.LENGTH_LONG).show();
        }
    }

};

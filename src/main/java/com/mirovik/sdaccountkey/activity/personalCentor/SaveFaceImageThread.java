/*
 * Checks for mounted external storage on its own thread and reports back through the given
 * Handler. When storage is mounted it sends what 1 carrying a File for faceImage.jpg in the
 * storage root; otherwise it sends what 2 with no object, the two codes CardImageHandler checks.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.mirovik.sdaccountkey.settings.CommonUtils;

import java.io.File;

class SaveFaceImageThread extends Thread {

    final TXZPersonalInfoCardActivity activity;
    final Handler handler;

    SaveFaceImageThread(TXZPersonalInfoCardActivity act, Handler handler){
        this.activity = act;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (CommonUtils.isExternalStorageMounted()) {
            // Only a path object is built here; nothing is written to disk.
            File file = new File(Environment.getExternalStorageDirectory() + "/faceImage.jpg");
            Message msg = new Message();
            msg.what= 1;
            msg.obj = file;
            this.handler.sendMessage(msg);
        }else {
            Message msg = new Message();
            msg.what= 2;
            this.handler.sendMessage(msg);
        }
    }

}

/*
 * Closes the personal card page on any click by finishing the activity it was built with.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.view.View;

class CardCloseListener implements View.OnClickListener {

    final TXZPersonalInfoCardActivity activity;

    CardCloseListener(TXZPersonalInfoCardActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        // 页面关闭
        this.activity.finish();
    }

}

package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {

    final GaskMainActivity activity;

    SearchKeyListener(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        Log.d("setOnKeyListener", (new StringBuilder()).append("").append(
                i).toString());
        // Back only drops focus from the search box and is consumed, for both key down and key up.
        if (i == KeyEvent.KEYCODE_BACK) {
            activity.searchInput.clearFocus();
            return true;
        } else {
            return false;
        }
    }

}

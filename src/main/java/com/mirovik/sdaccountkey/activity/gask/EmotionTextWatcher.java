package com.mirovik.sdaccountkey.activity.gask;

import android.text.Editable;
import android.text.TextWatcher;

import com.mirovik.sdaccountkey.settings.PrefUtils;

/**
 * Keeps the typed text under a pref key, so GaskHelper.setEmotionText can restore it later.
 */
class EmotionTextWatcher implements TextWatcher {

    final String key;

    EmotionTextWatcher(String key) {
        this.key = key;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        PrefUtils.putString(key, s.toString(), null);
    }
}

/*
 * Keeps the name editor's character counter in step with the text: on every change it saves the
 * text to preferences and rewrites the count label of TXZModifyNameActivity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class ModifyNameTextWatcher implements TextWatcher {
    final TXZModifyNameActivity activity;

    ModifyNameTextWatcher(TXZModifyNameActivity txzmodifynameactivity) {
        activity = txzmodifynameactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Each keystroke is saved under "temp_post_content", the same key ModifyRemarkTextWatcher
        // writes.
        PrefUtils.putString("temp_post_content", charsequence.toString(), null);
        activity.nameCountView.setText(activity.getString(
                R.string.personal_name_editext_count, new Object[] {
                        Integer.valueOf(charsequence.length()),
                        Integer.valueOf(TXZModifyNameActivity.maxNameLength) }));
        // The color switches at the limit, not past it: with maxNameLength 20, a length of 20
        // already gets "#FF0000", while 19 gets "#CCCCCC".
        if (charsequence.length() >= TXZModifyNameActivity.maxNameLength)
            activity.nameCountView.setTextColor(Color.parseColor("#FF0000"));
        else
            activity.nameCountView.setTextColor(Color.parseColor("#CCCCCC"));
    }
}

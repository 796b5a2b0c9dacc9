/*
 * Keeps the remark editor's counter in step with the text: on every change it saves the text to
 * preferences and rewrites the count label of TXZModifyRemarkActivity.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.settings.PrefUtils;

class ModifyRemarkTextWatcher implements TextWatcher {
    final TXZModifyRemarkActivity activity;

    ModifyRemarkTextWatcher(TXZModifyRemarkActivity txzmodifyremarkactivity) {
        activity = txzmodifyremarkactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j,
            int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // Writes the same "temp_post_content" key as ModifyNameTextWatcher, so whichever editor
        // changed last owns the stored text.
        PrefUtils.putString("temp_post_content", charsequence.toString(), null);
        // Reuses the name counter's format string, filled with the remark length and
        // maxRemarkLength.
        activity.remarkCountView.setText(activity.getString(
                R.string.personal_name_editext_count, new Object[] {
                        Integer.valueOf(charsequence.length()),
                        Integer.valueOf(TXZModifyRemarkActivity.maxRemarkLength) }));
        // Reaching the limit exactly already switches to "#FF0000", e.g. 50 of 50; 49 stays
        // "#CCCCCC".
        if (charsequence.length() >= TXZModifyRemarkActivity.maxRemarkLength)
            activity.remarkCountView.setTextColor(Color.parseColor("#FF0000"));
        else
            activity.remarkCountView.setTextColor(Color.parseColor("#CCCCCC"));
    }
}

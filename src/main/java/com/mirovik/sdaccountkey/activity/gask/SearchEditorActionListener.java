/*
 * Handles the search or Enter action in the main activity's search box. With a selected game and a
 * query of at least two characters, it opens the user question list of type 7 for that game and
 * then empties and unfocuses the box. Otherwise it shows a toast or ignores the input.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final GaskMainActivity activity;

    SearchEditorActionListener(GaskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyevent) {
        Log.d("searchInputEditText", (new StringBuilder()).append("")
                .append(i).toString());
        // IME_NULL is what a plain Enter key sends.
        if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_NULL)
            if (GameConfig.hasSelectedGame()) {
                // Blank and one-character queries return true, which consumes the action; for
                // example, "a" shows the hint toast and keeps the text in the box.
                if (GameDateFormatter.isBlank(textView.getText().toString()))
                    return true;
                if (textView.getText().toString().length() == 1) {
                    GaskHelper.showShortToast(activity,
                            activity.getString(
                                    R.string.gask_search_puc_info));
                    return true;
                }
                GaskHelper.openUserQuestionList(activity, 7,
                        GameConfig.getGameDetail(), textView
                                .getText().toString());
                textView.setText("");
                textView.clearFocus();
            } else {
                GaskHelper.showShortToast(activity,
                        activity.getString(
                                R.string.gask_msg_login_process));
            }
        // Other action codes, the no-game toast and successful searches all return false, which
        // leaves the event unconsumed.
        return false;
    }

}

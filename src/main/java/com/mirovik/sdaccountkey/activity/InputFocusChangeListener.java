/*
 * Focus listener for the comment input that keeps the soft keyboard and the emoticon panel from
 * showing together.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

import com.accountkey.app.R;

class InputFocusChangeListener implements android.view.View.OnFocusChangeListener {

    final BaseInputRichTextActivity activity;

    InputFocusChangeListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // On gaining focus it shows the keyboard, hides the emoticon panel, resets the emoticon
        // button icon and slides the touch layout up, skipping any of these whose reference is
        // unset.
        if (hasFocus)
        {
            if (activity.inputMethodManager != null)
            {
                activity.inputMethodManager.showSoftInput(view, 0);
            }
            if (activity.emoLayout != null)
            {
                activity.emoLayout.setVisibility(View.GONE);
            }
            if (activity.emoButton != null)
            {
                activity.emoButton.setImageResource(R.drawable.gask_icon_facex);
            }
            if (activity.touchLayout != null)
            {
                activity.touchLayout.slideUp();
                // The early return changes nothing, since this is the last step of the focus
                // branch.
                return;
            }
        } else
        {
            // On losing focus the keyboard is hidden using the view's window token.
            activity.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;
        }
    }
}

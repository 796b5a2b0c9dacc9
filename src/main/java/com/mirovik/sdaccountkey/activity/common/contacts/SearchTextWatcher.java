/*
 * Watches the contact search field and, on every text change, reruns
 * ContactSelectedActivity.filterContacts with the whole text, showing the cancel button only while
 * the text is non-empty.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{
    final ContactSelectedActivity activity;

    SearchTextWatcher(ContactSelectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count)
    {
        // A null s hides the cancel button without filtering.
        if (s != null)
        {
            activity.filterContacts(s.toString());
            if (s.length() > 0)
            {
                activity.setCancelVisible(true);
            }
            else
            {
                activity.setCancelVisible(false);
            }
        }
        else
        {
            activity.setCancelVisible(false);
        }
    }
}

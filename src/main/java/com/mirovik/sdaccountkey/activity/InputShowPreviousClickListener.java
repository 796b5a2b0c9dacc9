/*
 * Click handler that moves the activity's footer switcher back to its previous child view.
 */
package com.mirovik.sdaccountkey.activity;

import android.view.View;

class InputShowPreviousClickListener implements android.view.View.OnClickListener {

    final BaseInputRichTextActivity activity;

    InputShowPreviousClickListener(BaseInputRichTextActivity baseinputrichtextactivity)
    {
        activity = baseinputrichtextactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.footerSwitcher.showPrevious();
    }
}

/*
 * Side-bar listener that maps the first character of the touched letter to the first row of its
 * section and scrolls the list there. A letter with no section returns -1 and leaves the list
 * where it is.
 */
package com.mirovik.sdaccountkey.activity.login;

import com.mirovik.sdaccountkey.util.view.SideBarTow;

class SectionTouchListener implements SideBarTow.OnTouchingLetterChangedListener {
    final CountryLoadTask task;

    SectionTouchListener(CountryLoadTask task) {
        this.task = task;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = this.task.activity.adapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            this.task.activity.pinnedListView.setSelection(position);
        }
    }
}

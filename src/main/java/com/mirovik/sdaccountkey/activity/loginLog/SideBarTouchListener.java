/*
 * Scrolls the country list to the first row of the letter touched on the side bar by using the
 * adapter's section names. A letter with no section gives -1, and the list then stays where it is.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import com.mirovik.sdaccountkey.util.view.SideBarTow;

class SideBarTouchListener implements SideBarTow.OnTouchingLetterChangedListener {
    final LoginLogSelectCountryActivity activity;

    SideBarTouchListener(LoginLogSelectCountryActivity activity) {
        this.activity = activity;
    }

    @Override // com.mirovik.sdaccountkey.util.view.SideBarTow.OnTouchingLetterChangedListener
    public void onTouchingLetterChanged(String s) {
        int position = this.activity.countryAdapter.getPositionForLetter(s.charAt(0));
        if (position != -1) {
            this.activity.countryListView.setSelection(position);
        }
    }
}

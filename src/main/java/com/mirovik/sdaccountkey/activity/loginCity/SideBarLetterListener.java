/*
 * Scrolls the country list to the section for the letter touched on the side bar.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import com.mirovik.sdaccountkey.util.view.SideBarTow.OnTouchingLetterChangedListener;

class SideBarLetterListener
    implements OnTouchingLetterChangedListener
{

    final LoginCityCountryListActivity activity;

    SideBarLetterListener(LoginCityCountryListActivity loginCityCountryListActivity)
    {
        activity = loginCityCountryListActivity;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {
        // Only the first character counts. A result of -1 means no section label starts with it,
        // and the list stays where it is.
        int i = activity.adapter.getPositionForLetter(s.charAt(0));
        if(i != -1)
            activity.cityListView.setSelection(i);
    }
}

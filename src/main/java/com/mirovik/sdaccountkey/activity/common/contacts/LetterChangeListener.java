/*
 * Side bar handler: it jumps the contact list to the first row whose sort key starts with the
 * touched letter.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import com.mirovik.sdaccountkey.util.view.SideBarTow;

class LetterChangeListener implements
        SideBarTow.OnTouchingLetterChangedListener
{
    final ContactQueryHandler handler;

    LetterChangeListener(ContactQueryHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {
        // Only the first char of s is used; -1 means no contact has that letter, and the list
        // stays where it is.
        int letter = handler.activity.adapter
                .getPositionForSection(s.charAt(0));
        if (letter != -1)
        {
            handler.activity.contactList.setSelection(letter);
        }
    }
}

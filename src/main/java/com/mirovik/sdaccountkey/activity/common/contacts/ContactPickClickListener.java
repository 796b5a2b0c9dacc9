/*
 * Tap handler of the contact list: it returns the tapped contact's name and normalized number to
 * the calling activity as RESULT_OK and closes the picker.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContactPickClickListener implements AdapterView.OnItemClickListener
{
    final ContactSelectedActivity activity;

    ContactPickClickListener(ContactSelectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos,
            long id)
    {
        // The item comes from the current adapter, so while a search filter is active, pos indexes
        // the filtered list, not the full one.
        ContactInfo info = (ContactInfo) activity.adapter
                .getItem(pos);
        String name = info.getDisplayName();
        String number = info.getPhoneNumber();
        Intent intent = new Intent();
        // A null number stays null; other numbers keep only their digits, minus one recognised
        // prefix.
        number = PhoneNumberFormatter.normalizeNumber(number);
        intent.putExtra("display_name", name);
        intent.putExtra("phone_num", number);
        // The caller reads the extras "display_name" and "phone_num".
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}

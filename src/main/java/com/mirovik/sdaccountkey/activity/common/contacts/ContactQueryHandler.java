/*
 * Receives the asynchronous phone-number query started by ContactSelectedActivity.queryContacts
 * and turns each row into a ContactInfo in the activity's contacts list. After a load it builds a
 * new ContactAdapter over that list, sets it on the list view and makes the side bar jump to
 * letters. It writes straight into the activity's fields, so the activity's views must already be
 * bound.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.view.View;

import java.util.ArrayList;

final class ContactQueryHandler extends AsyncQueryHandler
{
    final ContactSelectedActivity activity;

    public ContactQueryHandler(ContactSelectedActivity activity,
            ContentResolver cr)
    {
        super(cr);
        this.activity = activity;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie,
            Cursor cursor)
    {
        // Token 1 is the only one queryContacts uses; the cursor is still closed below for any
        // token.
        if (token == 1)
        {
            activity.loadingView.setVisibility(View.GONE);
            // A null or empty result hides the loading view but leaves contacts and the adapter as
            // they were, so there is no adapter yet if the first load is empty.
            if ((cursor != null) && (cursor != null)
                    && (cursor.getCount() > 0))
            {
                // The query runs again on every resume
                activity.contacts.clear();
                try
                {
                    for (int i = 0; i < cursor.getCount(); i++)
                    {
                        cursor.moveToPosition(i);
                        // The column names are the values of the PROJECTION constants: "data1" is
                        // the phone number and "lookup" the lookup key.
                        String userName = cursor.getString(cursor
                                .getColumnIndex("display_name"));
                        int contactId = cursor.getInt(cursor
                                .getColumnIndex("contact_id"));
                        String phoneNumber = cursor.getString(cursor
                                .getColumnIndex("data1"));
                        String lookupKey = cursor.getString(cursor
                                .getColumnIndex("lookup"));
                        ContactInfo contact = new ContactInfo();
                        contact.setDisplayName(userName == null ? null
                                : userName);
                        contact.setPhoneNumber(phoneNumber == null ? null
                                : phoneNumber);
                        contact.setContactId(contactId == 0 ? 0
                                : contactId);
                        contact.setLookupKey(lookupKey == null ? null
                                : lookupKey);
                        // getSortLetter throws on a null or blank name; the catch below then ends
                        // the loop, leaving contacts with the rows read so far and skipping the
                        // adapter and side-bar setup.
                        contact.setSortKey(activity.getSortLetter(userName));
                        activity.contacts.add(contact);
                    }
                    ArrayList contacts = activity.contacts;
                    if (contacts != null)
                    {
                        // Each load makes a new adapter over the full list.
                        activity.adapter = new ContactAdapter(
                                activity, contacts);
                        activity.contactList.setAdapter(activity.adapter);
                    }
                    activity.sideBar
                            .setOnTouchingLetterChangedListener(new LetterChangeListener(
                                    this));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null)
        {
            cursor.close();
        }
    }
}

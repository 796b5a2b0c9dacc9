/*
 * Holds one phone row read from the contacts query: name, number, contact id, lookup key and the
 * index letter used to group rows. Only the name, number and sort key have getters.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

public class ContactInfo
{
    private String displayName;

    private String phoneNumber;

    /**
     * One upper-case letter or "#", set from getSortLetter of the display name.
     */
    private String sortKey;

    private int selected = 0;

    private String lookupKey;

    private int contactId;

    public String getDisplayName()
    {
        return displayName;
    }

    public void setContactId(int contactId)
    {
        this.contactId = contactId;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getSortKey()
    {
        return sortKey;
    }

    public void setLookupKey(String lookupKey)
    {
        this.lookupKey = lookupKey;
    }

    public void setSortKey(String sortKey)
    {
        this.sortKey = sortKey;
    }
}

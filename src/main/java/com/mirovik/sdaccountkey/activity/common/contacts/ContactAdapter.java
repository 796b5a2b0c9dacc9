/*
 * Feeds the contact list: each row shows a name and a number, and the first row of a letter group
 * also shows the sort key as a header. A group's first row is found by scanning the list for the
 * first entry whose sort key starts with the row's letter, so headers are right only while the
 * list is ordered by sort key. setContacts swaps the shown list, which the search filter uses.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter
{
    private ArrayList contacts;

    private Context context;

    public ContactAdapter(Context context, ArrayList contacts)
    {
        this.context = context;
        this.contacts = contacts;
    }

    /**
     * Returns the first char of the row's sort key as an int; ContactQueryHandler fills keys
     * through getSortLetter, so this is an upper-case letter or '#'.
     */
    public int getSectionChar(int groupPosition)
    {
        ContactInfo contact = (ContactInfo) contacts.get(groupPosition);
        return contact.getSortKey().charAt(0);
    }

    /**
     * Replaces the shown list by reference and redraws; the activity passes either its full list
     * or a filtered copy.
     */
    public void setContacts(ArrayList list)
    {
        Log.i("lin", "sdgagahrewharh" + list.size());
        contacts = list;
        notifyDataSetChanged();
    }

    /**
     * Linear scan, so each call costs up to getCount() steps. Example: keys "A", "A", "B" give 0
     * for 'A', 2 for 'B' and -1 for 'C'.
     */
    public int getPositionForSection(int section)
    {
        int i = 0;
        for (i = 0; i < getCount(); i++)
        {
            String sortStr = ((ContactInfo) contacts.get(i)).getSortKey();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section)
            {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount()
    {
        return contacts.size();
    }

    @Override
    public Object getItem(int position)
    {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ContactViewHolder holder = null;
        ContactInfo contact = (ContactInfo) contacts.get(position);
        // A null convertView means a new row is inflated and its views are cached in a
        // ContactViewHolder; a recycled row brings its holder back from the tag.
        if (convertView == null)
        {
            holder = new ContactViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_choose_contact, null);

            holder.headerView = (TextView) convertView
                    .findViewById(R.id.item_header);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.item_name);

            holder.portraitView = (ImageView) convertView
                    .findViewById(R.id.item_portrait);
            holder.phoneView = (TextView) convertView
                    .findViewById(R.id.item_phone);

            convertView.setTag(holder);
        }
        else
        {
            holder = (ContactViewHolder) convertView.getTag();
        }
        // Show the letter header only on the first row of each section
        if (position == getPositionForSection(getSectionChar(position)))
        {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(contact.getSortKey());
        }
        else
        {
            holder.headerView.setVisibility(View.GONE);
        }
        // A null name or number is shown as empty text.
        holder.nameView
                .setText(contact.getDisplayName() == null ? ""
                        : contact.getDisplayName());
        holder.phoneView
                .setText(contact.getPhoneNumber() == null ? ""
                        : contact.getPhoneNumber());
        return convertView;
    }
}

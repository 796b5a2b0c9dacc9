/*
 * Contact picker screen: on each resume it queries phone numbers from the contacts provider
 * through ContactQueryHandler, which fills contacts and sets the adapter. Typing in the search
 * field narrows the list by name or pinyin, the side bar jumps to a letter group, and tapping a
 * row returns the contact through ContactPickClickListener. The view fields are bound by
 * ContactSelectedActivity_ before initActivity runs, and adapter exists only after the first
 * non-empty query.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.annotation.TargetApi;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.util.view.SideBarTow;
import com.quararex.whq.android.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ContactSelectedActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Columns read from ContactsContract.Data; ContactQueryHandler looks them up by their string
     * names.
     */
    public static final String[] PROJECTION = {
            ContactsContract.Data._ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.PHOTO_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
    };

    protected ListView contactList;

    protected TextView hintView;

    protected SideBarTow sideBar;

    protected View loadingView;

    private View headerContainer;

    private View cancelButton;

    private EditText searchEdit;

    ContactAdapter adapter;

    private ContactQueryHandler queryHandler;

    private boolean cancelVisible = false;

    /**
     * Full result of the last non-empty query; filterContacts reads it, and the handler clears and
     * refills it.
     */
    ArrayList contacts = new ArrayList();

    /**
     * Sort order for the query; queryContacts switches it to the "sort_key" column on Honeycomb
     * and later.
     */
    private String sortKey = ContactsContract.Data.DISPLAY_NAME;

    /**
     * Must run after initViews, which sets cancelButton.
     */
    void setCancelVisible(boolean visible)
    {
        cancelVisible = visible;
        if (cancelVisible)
        {
            cancelButton.setVisibility(View.VISIBLE);
        }
        else
        {
            cancelButton.setVisibility(View.GONE);
        }
    }

    private void initViews()
    {
        loadingView = findViewById(R.id.loading_view);
        initTitleOfActionBar("选择联系人");
        initBackOfActionBar();
        headerContainer = findViewById(R.id.header_container);
        cancelButton = headerContainer.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        searchEdit = (EditText) headerContainer.findViewById(R.id.edit_search);
        // sideBar and hintView are already bound at this point by
        // ContactSelectedActivity_.onViewChanged.
        sideBar.setTextView(hintView);
        contactList.setOnItemClickListener(new ContactPickClickListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * With an empty key the adapter gets the full list itself; otherwise it gets a new list of the
     * contacts whose name contains key or whose pinyin starts with key, so key "三" keeps "张三".
     * Every contact needs a non-null name, and adapter must already exist.
     */
    final void filterContacts(String key)
    {
        ArrayList _contacts = new ArrayList();
        if (TextUtils.isEmpty(key))
        {
            _contacts = contacts;
        }
        else
        {
            _contacts.clear();
            String name;
            for (Iterator iterator = contacts.iterator(); iterator
                    .hasNext();)
            {
                ContactInfo contact = (ContactInfo) iterator.next();
                name = contact.getDisplayName();
                // Match on the name itself or on its pinyin
                if (name.indexOf(key.toString()) != -1
                        || PinyinUtil
                                .getPinyin(name)
                                .startsWith(
                                        key.toString()))
                {
                    _contacts.add(contact);
                }
            }
        }
        adapter.setContacts(_contacts);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void queryContacts()
    {
        // The first call creates the handler; later calls cancel a token-1 query that has not
        // started yet before starting a new one.
        if (queryHandler == null)
        {
            queryHandler = new ContactQueryHandler(this,
                    getContentResolver());
        }
        else
        {
            queryHandler.cancelOperation(1);
        }
        if (VersionUtil.isHoneycombOrLater())
        {
            sortKey = "sort_key";
        }
        // Only rows of the phone MIME type are read, so a contact with two numbers yields two
        // rows, sorted by sortKey.
        queryHandler
                .startQuery(
                        1,
                        null,
                        ContactsContract.Data.CONTENT_URI,
                        PROJECTION,
                        "mimetype='vnd.android.cursor.item/phone_v2'",
                        null, sortKey);
    }

    // Index letter for the side bar; "#" for symbols and anything outside A-Z
    public String getSortLetter(String name)
    {
        String letter = "#";
        String pinyin = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // The trimmed name's first char is tested against a class of ASCII and full-width
        // punctuation, and a match keeps "#". A null, empty or blank name throws here.
        if (!name.trim().substring(0, 1).matches(pinyin))
        {
            // Only the first letter of the pinyin is kept ("张" gives "zhang", then "Z").
            String sortString = PinyinUtil.getPinyin(
                    name.trim().substring(0, 1)).substring(0, 1)
                    .toUpperCase();
            // Any pinyin initial outside A-Z also keeps "#".
            if (sortString.matches("[A-Z]"))
            {
                letter = sortString.toUpperCase();
            }
        }
        return letter;
    }

    protected void initActivity()
    {
        // The window pans, rather than resizes, when the soft keyboard opens.
        this.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btn_cancel:
            // Clearing the text makes SearchTextWatcher restore the full list and hide this
            // button.
            searchEdit.setText("");
            break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Querying again on each resume picks up contacts changed while the screen was hidden.
        queryContacts();
    }
}

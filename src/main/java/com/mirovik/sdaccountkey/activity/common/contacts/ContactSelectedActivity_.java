/*
 * Binds ContactSelectedActivity's views through the AndroidAnnotations API. onCreate routes
 * listener registration to this instance's notifier, and each setContentView call then triggers
 * onViewChanged. That callback looks up the loading view, side bar, list and hint, then runs
 * initActivity. So initActivity runs once per setContentView call, after the layout exists.
 */
package com.mirovik.sdaccountkey.activity.common.contacts;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.SideBarTow;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactSelectedActivity_ extends ContactSelectedActivity
        implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    private void initAnnotations(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews container)
    {
        loadingView = container.findViewById(R.id.loading_view);
        sideBar = (SideBarTow) container.findViewById(R.id.sideBar);
        contactList = (ListView) container.findViewById(R.id.list_contact);
        hintView = (TextView) container.findViewById(R.id.text_hint);
        initActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // replaceNotifier makes this notifier current, so the registration in initAnnotations
        // lands on it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(notifier);
        initAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // setContentView comes last, after the notifier holds this listener, so onViewChanged
        // fires here.
        setContentView(R.layout.activity_select_contacted);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Below SDK Eclair the back key with no repeat goes to onBackPressed; the event still
        // reaches super either way.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0))
        {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }
}

/*
 * Subclass of TXZSelectCountryActivity that binds its views once the layout is set. onCreate
 * installs its own OnViewChangedNotifier around the superclass onCreate, so registration targets
 * this instance, then restores the previous notifier and sets the layout. Every setContentView
 * variant notifies the injector, which calls onViewChanged; that looks up the dialog text, pinned
 * list, side bar and progress layout, then runs initViews.
 */
package com.mirovik.sdaccountkey.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZSelectCountryActivity_ extends TXZSelectCountryActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private void initInjector(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this activity's notifier and returns the old one, so the
        // registration in initInjector lands on this instance; restoring it afterwards leaves the
        // global notifier as it was.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(injector);
        initInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
        // The layout is set after the notifier is restored, but the injector still holds the
        // registered listener, so onViewChanged fires.
        setContentView(R.layout.txz_select_country);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Fields are assigned before initViews, so initViews can use them. An id missing from the
        // layout leaves its field null.
        this.dialogText = (TextView) views.findViewById(R.id.tvDialog);
        this.pinnedListView = (PinnedHeaderListView) views.findViewById(R.id.country_pinnedheaderlistview);
        this.sideBar = (SideBarTow) views.findViewById(R.id.viewSideBar);
        this.progressLayout = (RelativeLayout) views.findViewById(R.id.progress_relativelayout);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, the first back press with no repeat calls
        // onBackPressed. The key still goes on to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the content is in place, so the lookups in
        // onViewChanged find the new views.
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged((HasViews) this);
    }
}

/*
 * Wires up the select-country screen. onCreate creates the two API clients and reads the sndaId
 * extra, then setContentView inflates the layout and triggers onViewChanged. That callback binds
 * the views, attaches the two toggle listeners and calls initContent, which starts the load. The
 * notifier swapped in around super.onCreate collects the listener registration, so the layout's
 * change notice reaches this instance.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.CityListApi;
import com.mirovik.sdaccountkey.b.g.account.SimpleApiClientFactory;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginLogSelectCountryActivity_ extends LoginLogSelectCountryActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initServices(Bundle savedInstanceState) {
        // This registers with whichever notifier is current, which onCreate has made viewHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        countryService = CityListApi.create(this);
        loginLogService = SimpleApiClientFactory.create(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle extras = getIntent().getExtras();
        // Without the extra, sndaId keeps its previous value, which is null on first creation.
        if (extras != null && extras.containsKey("sndaId")) {
            sndaId = extras.getString("sndaId");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById gives null for a view missing from the layout; only the two buttons are
        // checked before use.
        nativeButton = (ImageView) hasViews.findViewById(R.id.ibNative);
        foreignButton = (ImageView) hasViews.findViewById(R.id.ibForeign);
        sideBar = (SideBarTow) hasViews.findViewById(R.id.viewSideBar);
        countryListView = (PinnedHeaderListView) hasViews.findViewById(R.id.country_pinnedheaderlistview);
        dialogText = (TextView) hasViews.findViewById(R.id.tvDialog);
        
        if (nativeButton != null) {
            nativeButton.setOnClickListener(new NativeButtonClickListener(this));
        }
        if (foreignButton != null) {
            foreignButton.setOnClickListener(new ForeignButtonClickListener(this));
        }
        {
        	// initContent must run after every field is bound, since it uses sideBar and
        	// dialogText and the load later fills countryListView.
        	initContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewHelper is current only while initServices and super.onCreate run, so the
        // registration lands on it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousValue = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initServices(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousValue);
        // The override below notifies viewHelper once the layout is set, which calls onViewChanged
        // and so initContent.
        setContentView(R.layout.login_log_select_country);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only on platforms older than API level 5 is the back key mapped to onBackPressed here;
        // newer platforms do this themselves.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies viewHelper, so the views are bound again whenever
        // content is replaced.
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replaced intent re-reads sndaId, and an intent without the extra keeps the old value.
        injectExtras();
    }
}

/*
 * Sets up the protection detail screen around its base activity. onCreate makes this class's
 * OnViewChangedNotifier current and then runs init. init registers the activity, creates the
 * CityListApi and reads the "status", "sndaId" and "name" extras, after which onCreate calls the
 * base onCreate and restores the previous notifier. The later setContentView fires
 * notifyViewChanged, so onViewChanged binds the views and listeners and calls setupViews last.
 */
package com.mirovik.sdaccountkey.activity.loginCity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.CityListApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginCityProtectDetailedActivity_ extends LoginCityProtectDetailedActivity
    implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier annotationHelper =
        new OnViewChangedNotifier();

    private void init(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, which is why onCreate swaps
        // annotationHelper in before calling init.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        cityListApi = CityListApi.create(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, so a field keeps its earlier value when a
        // new intent lacks that key. A missing extras bundle changes nothing.
        if (extras_!= null) {
            if (extras_.containsKey("status")) {
                status = extras_.getInt("status");
            }

            if (extras_.containsKey("sndaId")) {
                sndaId = extras_.getString("sndaId");
            }

            if (extras_.containsKey("name")) {
                name = extras_.getString("name");
            }

        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        noDetailedLayout = ((LinearLayout) hasViews.findViewById(R.id.layoutNoDetailed));
        cityProtectListView = ((ListView) hasViews.findViewById(R.id.lvCityProtect));
        okDetailedLayout = ((LinearLayout) hasViews.findViewById(R.id.layoutOkDetailed));
        loginCityCountText = ((TextView) hasViews.findViewById(R.id.login_city_detailed_count));
        staticKeyBlockText = ((TextView) hasViews.findViewById(R.id.tvStaticKeyBlockDis));
        staticKeyBlockButton = ((SlipButton) hasViews.findViewById(R.id.static_key_block_btn));
        resetText = ((TextView) hasViews.findViewById(R.id.tvReSetting));
        // Listeners are attached only when the layout contains these views. setupViews runs after
        // every field is assigned.
        if (resetText!= null) {
            resetText.setOnClickListener(new ProtectDetailResetClickListener(this));
        }
        View v = hasViews.findViewById(R.id.login_city_detailed_layout);
        if (v!= null) {
            v.setOnClickListener(new ProtectDetailLayoutClickListener(this));
        }
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        init(savedInstanceState);
        // The fields are filled before the base onCreate runs, so it can already use cityListApi
        // and the extras.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.login_city_protect_detailed);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the framework does not call onBackPressed, so a first Back press
        // triggers it here. The key still goes to the base class afterward.
        if ((SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the content binds the view fields
        // again.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // This keeps the fields in step with a replacement intent.
        readIntentExtras();
    }

}

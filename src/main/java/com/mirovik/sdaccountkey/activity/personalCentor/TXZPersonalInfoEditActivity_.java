/*
 * Supplies the views of TXZPersonalInfoEditActivity and starts its setup. onCreate makes
 * viewInjector the current notifier only while registering and running super.onCreate, then
 * restores the previous notifier and sets the layout. Each setContentView override fires
 * viewInjector, which calls onViewChanged to look up the ten views by id and then onViewsReady.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPersonalInfoEditActivity_
        extends TXZPersonalInfoEditActivity
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    private void registerInjector(Bundle bundle) {
        // Registration goes to whichever notifier is current, which is why onCreate installs
        // viewInjector first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All ten fields are set before onViewsReady, because initViews dereferences the rows,
        // title and avatar views.
        gamesLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_games_layout));
        gaskLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_gask_layout));
        photoLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_photo_layout));
        vipLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_vip_layout));
        shadeImage = ((ImageView) hasViews.findViewById(R.id.shade_imageview));
        nameLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_name_layout));
        descLayout = ((RelativeLayout) hasViews.findViewById(R.id.personal_info_desc_layout));
        rightButtonBox = ((ImageView) hasViews.findViewById(R.id.iv_rightbtn_box));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_titlename));
        avatarImage = ((ImageView) hasViews.findViewById(R.id.info_img));
        onViewsReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        registerInjector(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restored before setContentView; the layout notification still reaches this activity
        // through its own viewInjector field.
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        setContentView(R.layout.txz_personal_info_edit);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is mapped to onBackPressed by hand only below ECLAIR, since newer platforms
        // dispatch back themselves. super.onKeyDown runs in both cases.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewInjector.notifyViewChanged(this);
    }

}

/*
 * Extends RecommendGameAssistantDetailActivity with AndroidAnnotations wiring. onCreate first
 * creates the download-count, game and recommend-info helpers and reads the tool_id and gameid
 * extras, then runs the base onCreate and inflates the detail layout. Inflating goes through
 * setContentView, which notifies onViewChanged. That method looks up every view field, attaches
 * click handlers and calls initView. The activity's own notifier is made current only while init_
 * and the base onCreate run, so this activity's registration lands in its own notifier.
 */
package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.recommend.RecommendInfoFactory;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountClient;
import com.mirovik.sdaccountkey.game.api.DefaultGameApi;
import com.mirovik.sdaccountkey.util.view.RecommendScrollView;
import com.mirovik.sdaccountkey.util.view.RecommendViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecommendGameAssistantDetailActivity_
    extends RecommendGameAssistantDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ the current notifier and returns the one it
        // displaced. init_ must run while it is current so that registerOnViewChangedListener
        // attaches this activity to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the displaced notifier back so later registrations elsewhere do not go into this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the base onCreate, so the helpers and intent extras are already set when
        // onViewChanged calls initView.
        setContentView(R.layout.txz_recommend_game_assistant_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        downloadCountClient = DownloadCountClient.create(this);
        gameApi = DefaultGameApi.create(this);
        recommendInfoFactory = RecommendInfoFactory.create(this);
        readIntentExtras();
    }

    public static RecommendGameAssistantDetailActivityBuilder intentBuilder(Context context) {
        return new RecommendGameAssistantDetailActivityBuilder(context);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies only after the view tree is replaced. Every call therefore
        // re-runs onViewChanged, which rebinds the fields and calls initView again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        scrollView = ((RecommendScrollView) hasViews.findViewById(R.id.scrollView));
        gameLogoView = ((ImageView) hasViews.findViewById(R.id.ivGameLogo));
        titleView = ((TextView) hasViews.findViewById(R.id.tvTitle));
        pageIndexView = ((TextView) hasViews.findViewById(R.id.pageIndex));
        downloadSizeView = ((TextView) hasViews.findViewById(R.id.tvDownloadSize));
        arrowAreaLayout = ((RelativeLayout) hasViews.findViewById(R.id.layoutArrowArea));
        leftButton = ((ImageView) hasViews.findViewById(R.id.iv_leftbtn_box));
        versionView = ((TextView) hasViews.findViewById(R.id.tvVersion));
        downloadingView = ((TextView) hasViews.findViewById(R.id.tvDownloading));
        downloadView = ((TextView) hasViews.findViewById(R.id.tvDownload));
        detailTitleView = ((TextView) hasViews.findViewById(R.id.tvDetailtitle));
        sizeView = ((TextView) hasViews.findViewById(R.id.tvSize));
        developerView = ((TextView) hasViews.findViewById(R.id.tvDeveloper));
        touchLayout = ((LinearLayout) hasViews.findViewById(R.id.touchLayout));
        detailIntroView = ((TextView) hasViews.findViewById(R.id.tvDetailIntro));
        contentView = ((TextView) hasViews.findViewById(R.id.tvContent));
        openAppView = ((TextView) hasViews.findViewById(R.id.tvOpenApp));
        downloadCountView = ((TextView) hasViews.findViewById(R.id.tvDownloadCount));
        viewPager = ((RecommendViewPager) hasViews.findViewById(R.id.viewpager));
        drawerLayout = ((DrawerLayout) hasViews.findViewById(R.id.layoutDrawer));
        updateView = ((TextView) hasViews.findViewById(R.id.tvUpdate));
        // findViewById returns null when the current layout lacks an id, so a listener is attached
        // only if its view exists; the fields themselves may stay null.
        if (openAppView!= null) {
            openAppView.setOnClickListener(this);
        }
        if (downloadView!= null) {
            downloadView.setOnClickListener(this);
        }
        if (leftButton!= null) {
            leftButton.setOnClickListener(new AssistantDetailBackClickListener(this));
        }
        if (arrowAreaLayout!= null) {
            arrowAreaLayout.setOnClickListener(new AssistantDetailRetryClickListener(this));
        }
        View view_tvDetailTitle = hasViews.findViewById(R.id.tvDetailTitle);
        if (view_tvDetailTitle!= null) {
            view_tvDetailTitle.setOnClickListener(new AssistantDetailReloadClickListener(this));
        }
        if (updateView!= null) {
            updateView.setOnClickListener(this);
        }
        View view_tvRightbtn = hasViews.findViewById(R.id.tv_rightbtn);
        if (view_tvRightbtn!= null) {
            view_tvRightbtn.setOnClickListener(new AssistantDetailShareClickListener(this));
        }
        // Comes last so initView sees every field bound above.
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below ECLAIR is a back key turned into onBackPressed. A repeat count of 0 limits
        // this to the first event of a held key. super receives the event in every case.
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, toolId and gameId keep whatever they held before.
        if (extras_ == null) {
            return ;
        }
        // Each key is read only when present, so a missing key keeps the field's earlier value,
        // while a present key mapped to null sets the field to null.
        if (extras_.containsKey("tool_id")) {
            toolId = extras_.getString("tool_id");
        }
        if (extras_.containsKey("gameid")) {
            gameId = extras_.getString("gameid");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras of the new intent. Example: if the first intent had tool_id "a" and
        // gameid "g" and the new one has only gameid "h", toolId stays "a" and gameId becomes "h".
        readIntentExtras();
    }

}

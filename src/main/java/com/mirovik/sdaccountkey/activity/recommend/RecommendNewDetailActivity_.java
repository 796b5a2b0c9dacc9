package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountClient;
import com.mirovik.sdaccountkey.game.api.DefaultActivityApi;
import com.mirovik.sdaccountkey.game.api.DefaultGameApi;
import com.mirovik.sdaccountkey.util.view.RecommendNewScrollView;
import com.mirovik.sdaccountkey.util.view.RecommendViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that creates the game, activity and download-count APIs, reads "gameid" and
 * binds the detail views and their click listeners before initView runs.
 */
public final class RecommendNewDetailActivity_
    extends RecommendNewDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_recommend_new_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        gameApi = DefaultGameApi.create(this);
        activityApi = DefaultActivityApi.create(this);
        downloadCountClient = DownloadCountClient.create(this);
        readIntentExtras();
    }

    public static RecommendDetailIntentBuilder intent(Context context) {
        return new RecommendDetailIntentBuilder(context);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
        titleBar = hasViews.findViewById(R.id.rlNewDetailTitleBar);
        titleText = ((TextView) hasViews.findViewById(R.id.tvNewDetailTitle));
        scrollView = ((RecommendNewScrollView) hasViews.findViewById(R.id.svNewDetail));
        picPager = ((RecommendViewPager) hasViews.findViewById(R.id.viewpager));
        dotLayout = ((LinearLayout) hasViews.findViewById(R.id.llNewDetailDots));
        contentLayout = ((LinearLayout) hasViews.findViewById(R.id.touchLayout));
        logoImage = ((ImageView) hasViews.findViewById(R.id.ivNewDetailLogo));
        downloadCountText = ((TextView) hasViews.findViewById(R.id.tvNewDetailDownloadCount));
        sizeText = ((TextView) hasViews.findViewById(R.id.tvNewDetailSize));
        introText = ((TextView) hasViews.findViewById(R.id.tvNewDetailIntro));
        likeIcon = ((ImageView) hasViews.findViewById(R.id.ivNewDetailLike));
        tabBar = hasViews.findViewById(R.id.llNewDetailTabs);
        introTab = ((TextView) hasViews.findViewById(R.id.tvNewDetailIntroTab));
        giftTab = ((TextView) hasViews.findViewById(R.id.tvNewDetailGiftTab));
        countIndicator = hasViews.findViewById(R.id.ivNewDetailGiftCount);
        tabPager = ((ViewPager) hasViews.findViewById(R.id.vpNewDetailTabs));
        pullUpHintView = hasViews.findViewById(R.id.tvNewDetailPullUp);
        View view_back = hasViews.findViewById(R.id.ivNewDetailBack);
        if (view_back!= null) {
            view_back.setOnClickListener(new DetailBackClickListener(this));
        }
        View view_share = hasViews.findViewById(R.id.tvNewDetailShare);
        if (view_share!= null) {
            view_share.setOnClickListener(new DetailShareClickListener(this));
        }
        View view_download = hasViews.findViewById(R.id.tvNewDetailDownload);
        if (view_download!= null) {
            view_download.setOnClickListener(new DetailDownloadClickListener(this));
        }
        View view_openGame = hasViews.findViewById(R.id.tvNewDetailOpenGame);
        if (view_openGame!= null) {
            view_openGame.setOnClickListener(new DetailOpenGameClickListener(this));
        }
        View view_forum = hasViews.findViewById(R.id.tvNewDetailForum);
        if (view_forum!= null) {
            view_forum.setOnClickListener(new DetailForumClickListener(this));
        }
        View view_news = hasViews.findViewById(R.id.tvNewDetailNews);
        if (view_news!= null) {
            view_news.setOnClickListener(new DetailNewsClickListener(this));
        }
        View view_strategy = hasViews.findViewById(R.id.tvNewDetailStrategy);
        if (view_strategy!= null) {
            view_strategy.setOnClickListener(new DetailStrategyClickListener(this));
        }
        if (introTab!= null) {
            introTab.setOnClickListener(new DetailIntroTabClickListener(this));
        }
        if (giftTab!= null) {
            giftTab.setOnClickListener(new DetailGiftTabClickListener(this));
        }
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            if ((event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ == null) {
            return ;
        }
        if (extras_.containsKey("gameid")) {
            gameId = extras_.getString("gameid");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

}

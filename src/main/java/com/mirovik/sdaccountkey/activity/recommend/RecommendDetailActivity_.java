package com.mirovik.sdaccountkey.activity.recommend;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.b.g.account.DownloadCountClient;
import com.mirovik.sdaccountkey.game.api.DefaultActivityApi;
import com.mirovik.sdaccountkey.game.api.DefaultGameApi;
import com.mirovik.sdaccountkey.util.view.RecommendScrollView;
import com.mirovik.sdaccountkey.util.view.RecommendViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated subclass that creates the APIs, reads "gameid" and binds the detail views and the six
 * buttons and first tab before initView runs.
 */
public final class RecommendDetailActivity_
    extends RecommendDetailActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_recommend_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        gameApi = DefaultGameApi.create(this);
        activityApi = DefaultActivityApi.create(this);
        downloadCountClient = DownloadCountClient.create(this);
        readIntentExtras();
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
        headerView = hasViews.findViewById(R.id.rlDetailHeader);
        footerView = hasViews.findViewById(R.id.llDetailFooter);
        detailLayout = hasViews.findViewById(R.id.llDetailInfo);
        scrollView = ((RecommendScrollView) hasViews.findViewById(R.id.svDetail));
        picPager = ((RecommendViewPager) hasViews.findViewById(R.id.vpDetailPics));
        picIndexView = ((TextView) hasViews.findViewById(R.id.tvDetailPicIndex));
        tvHeaderName = ((TextView) hasViews.findViewById(R.id.tvHeaderName));
        tvHeaderDownloadCount = ((TextView) hasViews.findViewById(R.id.tvHeaderDownloadCount));
        tvHeaderSize = ((TextView) hasViews.findViewById(R.id.tvHeaderSize));
        tvIntro = ((TextView) hasViews.findViewById(R.id.tvIntro));
        ivGameLogo = ((ImageView) hasViews.findViewById(R.id.ivGameLogo));
        ivLike = ((ImageView) hasViews.findViewById(R.id.ivLike));
        firstTab = ((TextView) hasViews.findViewById(R.id.tvDetailTab1));
        secondTab = ((TextView) hasViews.findViewById(R.id.tvDetailTab2));
        tabPager = ((ViewPager) hasViews.findViewById(R.id.vpDetailTabs));
        errorView = ((TextView) hasViews.findViewById(R.id.tvDetailError));
        View view_back = hasViews.findViewById(R.id.ivDetailBack);
        if (view_back!= null) {
            view_back.setOnClickListener(new RecommendDetailBackClickListener(this));
        }
        if (ivLike!= null) {
            ivLike.setOnClickListener(new RecommendDetailLikeClickListener(this));
        }
        View view_share = hasViews.findViewById(R.id.tvDetailShare);
        if (view_share!= null) {
            view_share.setOnClickListener(new RecommendDetailShareClickListener(this));
        }
        View view_download = hasViews.findViewById(R.id.tvDetailDownload);
        if (view_download!= null) {
            view_download.setOnClickListener(new RecommendDetailDownloadClickListener(this));
        }
        View view_startGame = hasViews.findViewById(R.id.tvDetailStartGame);
        if (view_startGame!= null) {
            view_startGame.setOnClickListener(new RecommendDetailStartGameClickListener(this));
        }
        View view_more = hasViews.findViewById(R.id.tvDetailMore);
        if (view_more!= null) {
            view_more.setOnClickListener(new RecommendDetailMoreClickListener(this));
        }
        if (firstTab!= null) {
            firstTab.setOnClickListener(new DetailTabClickListener(this));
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

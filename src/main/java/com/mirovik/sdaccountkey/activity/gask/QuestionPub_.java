/*
 * Subclass that loads the gask_question_pub layout and injects its views. Every setContentView
 * call fires the view notifier, and its onViewChanged looks up views by id into QuestionPub's
 * fields, then calls initData. onCreate swaps in this instance's notifier so the registration in
 * init goes to it, and restores the previous notifier before setting the content.
 */
package com.mirovik.sdaccountkey.activity.gask;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionPub_ extends QuestionPub
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // Registration goes to whichever notifier is current, so the swap must come before init
        // and the restore after super.onCreate.
        final OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(viewNotifier);
        this.init(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate and triggers onViewChanged, so initData works on a fully
        // created activity.
        setContentView(R.layout.gask_question_pub);
    }

    private void init(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(final int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View viewId) {
        super.setContentView(viewId);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(final HasViews views) {
        // Every lookup happens before initData, which attaches listeners to these fields. An id
        // missing from the layout leaves a null field, and initData would then fail.
        photoButton = (ImageView) views.findViewById(R.id.tweet_pub_footbar_photo);
        emoPager = (ViewPager) views.findViewById(R.id.crm_emopager);
        emoButton = (ImageView) views.findViewById(R.id.message_detail_footbar_emo);
        ratingText = (TextView) views.findViewById(R.id.gask_ratingbar_txt);
        clearWordsLayout = (LinearLayout) views.findViewById(R.id.tweet_pub_clearwords);
        ratingBar = (RatingBar) views.findViewById(R.id.gask_ratingbar);
        moneyChooseLayout = (RelativeLayout) views.findViewById(R.id.gask_post_money_choose);
        pubImageView = (ImageView) views.findViewById(R.id.tweet_pub_image);
        emoLayout = (RelativeLayout) views.findViewById(R.id.crm_emolayout);
        imageContainer = (LinearLayout) views.findViewById(R.id.iv_image);
        wordCountView = (TextView) views.findViewById(R.id.tweet_pub_numberwords);
        gameChooseLayout = (RelativeLayout) views.findViewById(R.id.gask_post_game_choose);
        initData();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, the first back press (repeat count 0) calls
        // onBackPressed. super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.openconfirm.OpenConfirmRequestImpl;
import com.mirovik.sdaccountkey.util.view.SlidButton;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills the parent's fields from the "confirmDisplayContent" extra, the request and the layout
 * views, then runs initConfirmView.
 */
public final class OpenPushSlideConfirmLogin_ extends OpenPushSlideConfirmLogin implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier contentHelper = new OnViewChangedNotifier();

    public static OpenPushSlideConfirmLoginBuilder newIntentBuilder(Context context) {
        return new OpenPushSlideConfirmLoginBuilder(context);
    }

    private void injectDependencies(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.pushLoginManager = OpenConfirmRequestImpl.create(this);
        injectExtras();
    }

    private void injectExtras() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("confirmDisplayContent")) {
            this.displayContent = (AccountInfo) bundle.getSerializable("confirmDisplayContent");
        }
    }

    @Override
    public void onViewChanged(HasViews views) {
        appLabelView = (TextView) views.findViewById(R.id.tvAppLabel);
        appTextView = (TextView) views.findViewById(R.id.app_textview);
        accountLabelView = (TextView) views.findViewById(R.id.tvAccountLabel);
        accountTextView = (TextView) views.findViewById(R.id.account_textview);
        codeLabelView = (TextView) views.findViewById(R.id.tvCodeLabel);
        codeTextView = (TextView) views.findViewById(R.id.code_textview);
        label1View = (TextView) views.findViewById(R.id.tvLabel1);
        label2View = (TextView) views.findViewById(R.id.tvLabel2);
        slider = (SlidButton) views.findViewById(R.id.confirm_sliding_unlock_view);

        View reject = views.findViewById(R.id.reject_imageview);
        if (reject != null) {
            reject.setOnClickListener(new OpenPushSlideLoginClickListener(this));
        }

        initConfirmView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousContentHelper = OnViewChangedNotifier.replaceNotifier(this.contentHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContentHelper);
        setContentView(R.layout.push_open_confirm_slider);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.contentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.contentHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.contentHelper.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        injectExtras();
    }
}

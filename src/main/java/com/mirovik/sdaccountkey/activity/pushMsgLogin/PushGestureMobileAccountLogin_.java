package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.loginconfirm.LoginConfirmRequestImpl;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * 手势且账号为手机号码形式
 */
public final class PushGestureMobileAccountLogin_ extends PushGestureMobileAccountLogin
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mobileLoginManager = LoginConfirmRequestImpl.create(this);
    }

    @Override
    public void onViewChanged(HasViews view) {
        appText = ((TextView) view.findViewById(R.id.app_textview));
        accountText = ((TextView) view.findViewById(R.id.account_textview));
        accountLabel = ((TextView) view.findViewById(R.id.tvAccountLabel));
        codeText = ((TextView) view.findViewById(R.id.code_textview));
        rightButton = ((TextView) view.findViewById(R.id.tv_rightbtn));
        counterText = ((TextView) view.findViewById(R.id.counter_textview));
        validateTitle = ((TextView) view.findViewById(R.id.tvValidateTitle));
        lockPatternView = ((LockPatternView) view.findViewById(R.id.lock_pattern));

        View tvForgotPwd = view.findViewById(R.id.tvForgotPwd);
        if (tvForgotPwd != null) {
            tvForgotPwd.setOnClickListener(new PushMobileLoginClickListener(this));
        }

        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        setContentView(R.layout.push_mobile_account_gesture_login);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewHelper.notifyViewChanged(this);
    }
}

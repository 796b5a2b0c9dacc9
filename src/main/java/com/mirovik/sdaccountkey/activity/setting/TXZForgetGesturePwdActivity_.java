/*
 * Wires the first recovery step. init_ registers this class as view listener, creates
 * securityManager with SmsGestureClient and reads the intent extras, all before the base onCreate;
 * the layout is inflated afterwards. Each setContentView overload notifies, so onViewChanged binds
 * the code and phone fields, the get-code button and the remaining-time label, hooks the button to
 * fetchSecurityInfo and calls initViews. intent offers a builder for starting the screen, and
 * setIntent rereads the extras when the intent is replaced.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.net.gesture.SmsGestureClient;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZForgetGesturePwdActivity_
    extends TXZForgetGesturePwdActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must wrap init_ so the listener registers with this activity's
        // notifier, and it is undone after the base onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.txz_forget_gesture_pwd);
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

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Created before setContentView, so securityManager exists by the time initViews runs or
        // the button is tapped.
        securityManager = SmsGestureClient.create(this);
        loadContext();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        verifyCodeEdit = ((EditText) hasViews.findViewById(R.id.etVerifyCode));
        phoneNumEdit = ((EditText) hasViews.findViewById(R.id.etPhoneNum));
        getCodeButton = ((TextView) hasViews.findViewById(R.id.tvGetVerifyCode));
        remainTimeText = ((TextView) hasViews.findViewById(R.id.tvVerifyCodeRemainTime));
        // A layout without the button gets no click handler; initViews still runs.
        if (getCodeButton != null) {
            getCodeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    fetchSecurityInfo();
                }

            }
            );
        }
        initViews();
    }

    public static ForgetPwdIntentBuilder intent(Context context) {
        return new ForgetPwdIntentBuilder(context);
    }

    private void loadContext() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Only keys that are present overwrite fields; absent ones keep the defaults -1, 1 and
            // false, and a missing extras bundle changes nothing.
            if (extras_.containsKey("result")) {
                resultType = (extras_.getInt("result"));
            }
            if (extras_.containsKey("from")) {
                fromSource = (extras_.getInt("from"));
            }
            // The key is read exactly as spelled here, so the starting code must use the same
            // spelling.
            if (extras_.containsKey("startAcvitityForResult")) {
                startForResult = (extras_.getBoolean("startAcvitityForResult"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The base setIntent runs first, so loadContext reads the new intent's extras.
        super.setIntent(newIntent);
        loadContext();
    }

}

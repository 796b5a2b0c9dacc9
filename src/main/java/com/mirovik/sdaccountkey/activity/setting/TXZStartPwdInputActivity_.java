/*
 * Generated subclass that binds the two password fields once the layout is set and then runs
 * initViews. onCreate registers this activity with its own notifier during super.onCreate,
 * restores the previous notifier, and then sets the layout. That layout's setContentView override
 * triggers the binding.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.os.Build;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dloiajdoiefr.wiuqw.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZStartPwdInputActivity_ extends com.mirovik.sdaccountkey.activity.setting.TXZStartPwdInputActivity implements HasViews, OnViewChangedListener {

    public TXZStartPwdInputActivity_() {
        super();
    }

    private void inject(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews injector) {
        // Both fields are assigned before initViews, which sets hints and filters on them without
        // null checks.
        confirmInput = ((EditText) injector.findViewById(R.id.confirm_input_editext));
        firstInput = ((EditText) injector.findViewById(R.id.first_input_editext));
        initViews();
    }

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // The notifier swap covers only inject and super.onCreate, so this activity's registration
        // lands on injectionHelper and not on any other screen's notifier.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
        // Comes after the restore; the overridden setContentView is what runs onViewChanged.
        setContentView(R.layout.txz_pwd_set_layout);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Back-key forwarding for platforms before Eclair, which have no onBackPressed dispatch of
        // their own. The key still reaches the superclass afterwards.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifying after the content is set is what runs onViewChanged. Calling setContentView
        // again would rebind the fields and run initViews a second time.
        super.setContentView(layoutResID);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }
}

/*
 * Generated subclass that wires OpenPushGestureConfirmLogin together. onCreate installs its own
 * view notifier, injects the confirm request, the gesture client and the intent extras, runs the
 * parent's onCreate and restores the previous notifier. It then sets the layout, which triggers
 * onViewChanged to bind the views and call initConfirmView, so the extras are in place before the
 * screen is first filled. setIntent re-reads the extras for each new intent.
 */
package com.mirovik.sdaccountkey.activity.pushMsgLogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.model.account.AccountInfo;
import com.mirovik.sdaccountkey.net.gesture.GestureClient;
import com.mirovik.sdaccountkey.openconfirm.OpenConfirmRequestImpl;
import com.quararex.GestureRecognition.LockPatternView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OpenPushGestureConfirmLogin_ extends OpenPushGestureConfirmLogin implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier contentHelper = new OnViewChangedNotifier();
    
    public static OpenPushGestureConfirmLoginBuilder newIntentBuilder(Context context) {
        return new OpenPushGestureConfirmLoginBuilder(context);
    }

    private void injectDependencies(Bundle bundle) {
        // Registers with whichever notifier is current, which is contentHelper only because
        // onCreate swapped it in first.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.pushLoginManager = OpenConfirmRequestImpl.create(this);
        this.pushLoginSession = GestureClient.create(this);
        
        injectExtras();
    }

    private void injectExtras() {
        Bundle bundle = this.getIntent().getExtras();

        // Without the key, displayContent keeps its previous value, so a new intent that lacks it
        // still shows the old request.
        if (((bundle!= null)) && bundle.containsKey("confirmDisplayContent")) {
            this.displayContent = ((AccountInfo) bundle.getSerializable("confirmDisplayContent"));
        }
    }

	@Override
	public void onViewChanged(HasViews viewinjectionlistener) {
        //页面布局
    	accountLabelView =  (TextView) viewinjectionlistener.findViewById(R.id.tvAccountLabel);
    	label1View =  (TextView) viewinjectionlistener.findViewById(R.id.tvLabel1);
        patternView = (LockPatternView) viewinjectionlistener.findViewById(R.id.lock_pattern);
    	accountTextView =  (TextView) viewinjectionlistener.findViewById(R.id.account_textview);
    	appTextView =  (TextView) viewinjectionlistener.findViewById(R.id.app_textview);
    	
        validateTitleView = (TextView) viewinjectionlistener.findViewById(R.id.tvValidateTitle);
         
        rightButton = (TextView) viewinjectionlistener.findViewById(R.id.tv_rightbtn);
        label2View =  (TextView) viewinjectionlistener.findViewById(R.id.tvLabel2);
        codeLabelView =  (TextView) viewinjectionlistener.findViewById(R.id.tvCodeLabel);
        appLabelView =  (TextView) viewinjectionlistener.findViewById(R.id.tvAppLabel);
        codeTextView =  (TextView) viewinjectionlistener.findViewById(R.id.code_textview);
        
    	//bindListener
        View view = viewinjectionlistener.findViewById(R.id.tvForgotPwd);
        // The forgot-password link is optional in the layout; if the view is missing, it just gets
        // no listener.
        if(view != null){
            view.setOnClickListener(new OpenPushGestureLoginClickListener(this));
        }
        
        // Runs last, after every view field above is set, because initConfirmView uses them
        // without null checks.
        initConfirmView();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap must come before injectDependencies, which registers with the current notifier,
		// and the old notifier is restored before the layout is set.
		OnViewChangedNotifier previousContentHelper = OnViewChangedNotifier.replaceNotifier(this.contentHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContentHelper);
        // Goes through the overridden setContentView, which fires onViewChanged and so
        // initConfirmView.
        setContentView(R.layout.push_open_confirm_gesture);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, back also reaches onBackPressed here before the parent's own version check
        // runs.
        if ((SdkVersionHelper.getSdkInt()< android.os.Build.VERSION_CODES.ECLAIR) && ((keyCode)== KeyEvent.KEYCODE_BACK) && ((event.getRepeatCount())== 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each overload notifies contentHelper, so the views are bound whichever form is used.
		this.contentHelper.notifyViewChanged(((HasViews) (this)));
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.contentHelper.notifyViewChanged(((HasViews) (this)));
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
		super.setContentView(view, layoutparams);
		this.contentHelper.notifyViewChanged(((HasViews) (this)));
	}

	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
        // Re-reading the extras here lets onNewIntent, which calls setIntent, show the new
        // request.
        injectExtras();
	}
}

/*
 * On each resume, decides whether to open the freshman guide, show its own privacy-agreement
 * layout, or go on to the splash screen. The guide opens when the stored "txz_guide_view_verson"
 * string differs from the current user-agent tag and version code joined by "|". The agreement
 * layout appears only when the privacy flag is not 1, no login info exists and the version string
 * matches. logAppInfo logs build and display details, then starts the login-jump request through
 * startupChecker, which the generated subclass sets. The back key finishes this and all app
 * activities.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.b.g.account.LoginJumpApi;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.quararex.whq.android.util.AppLauncher;
import com.quararex.whq.android.util.MetaDataUtil;

public class TXZFirstActivity extends BaseActivity {
	private static final String TAG = TXZFirstActivity.class.getSimpleName();
    /**
     * Set by the generated subclass before super.onCreate; it must be non-null by the time
     * logAppInfo runs.
     */
    protected LoginJumpApi startupChecker;
    private Button startButton = null;
    ImageView privacyCheckbox = null;
    private Drawable backgroundDrawable = null;
    /**
     * Tracks the privacy checkbox state. bindViews sets it to true and onResume then overwrites it
     * from the stored flag.
     */
    boolean privacyAccepted = false;

	private void bindViews(){
		RelativeLayout bgLayout = (RelativeLayout) findViewById(R.id.bg);
		// Uses the drawable that onResume loads just before calling bindViews.
		bgLayout.setBackgroundDrawable(backgroundDrawable);
		
    	startButton = (Button) findViewById(R.id.first_activity_btn);
    	startButton.setOnClickListener(new FirstAgreeClickListener(this));
    	
		// Defaults to accepted; onResume corrects it from the preference right after bindViews
		// returns.
		privacyAccepted = true;
		
    	privacyCheckbox = (ImageView) findViewById(R.id.private_checkbox);
    	privacyCheckbox.setOnClickListener(new PrivacyCheckClickListener(this));

		TextView tv = ((TextView) findViewById(R.id.private_textview));
        tv.setText(Html.fromHtml("我已经阅读并同意  <u>服务协议</u>"));
        tv.setOnClickListener(new PrivacyOpenClickListener(this));
    }

	protected void logAppInfo() {
        String appInfoStr = 
        	"vesion_name:" + CommonUtils.getUserAgentTag() + ", vesion_code:" + AppLauncher.getVersionCode(this)
			+ ", application_channel:" + MetaDataUtil.getMetaData(this, "APPLICATION_CHANNEL");
        
        Log.i(TAG, "APPINFO " + appInfoStr);
        
        Log.i(TAG, "DisplayMetrics: " + getmDisplayMetrics().toString());
        
        // The login-jump result goes to FirstActivityCallback.
        this.startupChecker.requestLoginJump(new FirstActivityCallback(this));
    }	

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event){
    	switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Finishes this screen and then every app activity, so back here exits the app.
			this.finish();
			AkApplication.finishAllActivities(this);
			break;

		default:
			break;
		}
    	
    	// Returns false for every key, including back.
    	return false;
    }
    
    @Override
    protected void onResume(){
        super.onResume();
        
		// When chkStartPwd fails, nothing below runs: no drawable is loaded and no navigation
		// happens.
		if (!chkStartPwd()) {
			return;
		}
		
		backgroundDrawable = getResources().getDrawable(R.drawable.txz_bg);
		
		// 检查是否在最新版本下，首次启动，第一次引导
		if (PrefUtils.getInt2("ak_first_privace", 0, this) != 1 && !LoginManager.hasLoginInfo()) {
			// Example: tag "X" and version code 12 build "X|12", and any other stored value opens
			// the guide. When nothing is stored, the default never matches because the built
			// string always contains "|".
			if (!PrefUtils.getString2("txz_guide_view_verson", "", null)
					.equals(CommonUtils.getUserAgentTag() + "|" + AppLauncher.getVersionCode(this))) {
	        	Intent intent = new Intent();
	        	intent.setClass(this, TXZFreshManGuideActivity_.class);
	        	startActivity(intent);
	    		finish();
			} else {
		    	RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.first_activity_layout);
				mainLayout.setVisibility(View.VISIBLE);
				
				bindViews();
				
		    	if (privacyCheckbox != null) {
		            // This read uses default 1, while the outer test used default 0. An absent key
		            // passes the outer test as 0 and is then shown checked here; a stored value
		            // other than 1 shows the box unchecked.
		            if (PrefUtils.getInt2("ak_first_privace", 1, this) == 1) {
		                this.privacyAccepted = true;
		            	privacyCheckbox.setImageResource(R.drawable.txz_check_1_on);
		            } else {
		                this.privacyAccepted = false;
		            	privacyCheckbox.setImageResource(R.drawable.txz_check_1);
		            }
		        }
			}
		} else if (!PrefUtils.getString2("txz_guide_view_verson", "", null)
				.equals(CommonUtils.getUserAgentTag() + "|" + AppLauncher.getVersionCode(this))) {
	    	Intent intent = new Intent();
        	intent.setClass(this, TXZFreshManGuideActivity_.class);
        	startActivity(intent);
    		finish();
		} else {
    		// Both checks passed, so this screen goes straight to the splash screen.
    		AkSplashActivity_.intentBuilder(this).start();
    		finish();
		}
    }
}

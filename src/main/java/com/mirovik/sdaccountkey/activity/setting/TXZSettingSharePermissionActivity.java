/*
 * Settings page with a switch for the SINAWEIBO share session. initShareState reads the client id
 * for the BAIDU media type, makes the authorization listener, then wires the switch and sets its
 * state. shareSwitch must be bound before initShareState runs. Turning the switch on opens the
 * social SDK's OAuth screen, turning it off removes the stored session, and refreshShareState sets
 * the switch from whether a live session exists.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.core.SessionManager;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.util.view.SlipButton;

public class TXZSettingSharePermissionActivity extends BaseActivity {
    
    static final String TAG = TXZSettingSharePermissionActivity.class.getSimpleName();
    
    protected SlipButton shareSwitch;
    
    
    private String clientId;
    private AuthorizationListener oauthListener;
    
    private void setButtonChecked(SlipButton button, boolean nowChoose) {
        button.setNowChoose(nowChoose);
    }

    final void toggleShare(boolean checked) {
        if (checked) {
            Log.d(TAG, "" + checked);
            Bundle bundle = new Bundle();
            bundle.putString("client_id", clientId);
            bundle.putString("media_type", MediaType.SINAWEIBO.toString());
            Intent intent = new Intent(this, SocialOAuthActivity.class);
            intent.putExtras(bundle);
            // This is set before startActivity, so the listener is in place when the OAuth screen
            // runs.
            SocialOAuthActivity.setListener(oauthListener);
            startActivity(intent);
        } else {
            Log.d(TAG, "" + checked);
            // The switch is refreshed only when remove reports that a session was removed.
            if (SessionManager.getInstance(this).remove(MediaType.SINAWEIBO.toString())) {
                refreshShareState();
            }
        }
        
    }

    private void initViews() {
        // mTitleTextView is an inherited field. It is found here by the tv_titlename id before its
        // text is set.
        mTitleTextView = (TextView)findViewById(R.id.tv_titlename);
        shareSwitch.SetOnChangedListener(new SharePermissionChangeListener(this));
        
        initBackOfActionBar();
        mTitleTextView.setText("分享社交网站"); 
        
        refreshShareState();         
    }

    final void refreshShareState() {
        SessionManager.Session sina =
                SessionManager.getInstance(this).get(MediaType.SINAWEIBO.toString());
        // Worked cases: no stored session turns the switch off, and an expired session also turns
        // it off. Only a present, unexpired session turns the switch on.
        boolean enabled = sina != null && !sina.isExpired();
        setButtonChecked(shareSwitch, enabled);
    }
    
    protected void initShareState() {
        clientId=SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);
        oauthListener=new AuthorizationListener(this);
        initViews();   
    }

  
    
}

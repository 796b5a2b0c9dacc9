/*
 * The last setup screen: it shows the stored phone number and, when the finish button is pressed,
 * enters the main screen. checkAccountUpdate goes straight to the main screen when
 * "ak_account_update" is stored. Otherwise it shows a loading dialog and runs an update check,
 * whose result goes to LoadGuidFinishCallback. enterMainScreen marks the load guide as done, opens
 * TXZMainActivity_ on tab 0 and finishes. It then starts the connect service and turns on login
 * notify, message settings and push login.
 */
package com.mirovik.sdaccountkey.activity.guide;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.home.TXZMainActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.b.g.account.LoginNotifySetter;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.b.g.account.PushLoginClient;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.mirovik.sdaccountkey.b.g.account.TypeWhiteCallback;
import com.mirovik.sdaccountkey.service.AkConnectService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TXZLoadGuidNewFinishActivity extends BaseActivity {
	/**
	 * Set to this in setupViews. The PrefUtils calls in checkAccountUpdate and enterMainScreen
	 * pass it, so setupViews must run before them.
	 */
	Context context;
	private final int requestCode = -17002051;

    /**
     * Accepts 11 digits starting with 13 and any digit, 15 and any digit except 4, or 18 and 0 or
     * 5 to 9. Example: "13812345678" matches. Any exception while matching is swallowed and yields
     * false.
     */
    public static boolean isValidPhone(String mobile) {
    	boolean result = false;
		try {
			Pattern p =
				Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
			Matcher m = p.matcher(mobile);
			result = m.matches();
		}
		catch (Exception e) {
		}
		return result;
    }

    final void checkAccountUpdate() {
    	// Only the presence of the key is checked; its stored value is not read.
    	if (PrefUtils.containsKey("ak_account_update", context)) {
            enterMainScreen();
        }else{
        	startInitialSync();
        }
    }

    final void enterMainScreen() {
        PrefUtils.putBoolean("ak_load_guide", true, context);
        Intent intent = new Intent();
        intent.setClass(this, TXZMainActivity_.class);
		intent.putExtra("tab", 0);
        startActivity(intent);
        finish();
        // Runs after finish(), which does not end this method, so the services still start.
        startBackgroundServices();
    }
    
    private void startInitialSync() {
        showDialogLoading(getString(R.string.common_progress_init));
        // The loading dialog stays up until LoadGuidFinishCallback handles the update result.
        new SecurityRequest(this).checkUpdate(new LoadGuidFinishCallback(this));
    }

    private void startBackgroundServices() {
    	startService(new Intent(this, AkConnectService.class));
    	new LoginNotifySetter(this).setLoginNotify(true, null);
    	new MessageApi(this).getMessageSetting((TypeWhiteCallback) null);
        new PushLoginClient(this).setPushLoginSwitch(true);
    }
    
    protected void setupViews(){
    	this.context = this;
        initTitleOfActionBar("欢迎使用极管家");
        TextView accountText = (TextView)findViewById(R.id.finish_phone);
        String accountPhone = PrefUtils.getString2("ak_main_phonenum", "", context);
        // Example: "13812345678" becomes "138 1234 5678". A match guarantees exactly 11
        // characters, so indexes 0 to 10 stay in range. A non-matching value is shown unchanged.
        if (isValidPhone(accountPhone)) {
        	accountPhone = accountPhone.substring(0, 3) + " "
        		+ accountPhone.substring(3, 7) + " " + accountPhone.substring(7, 11);
        }
        accountText.setText(accountPhone);
    	TextView startTV = (TextView) findViewById(R.id.load_guid_finish);
    	// The finish button's listener carries on the flow from here.
    	startTV.setOnClickListener(new FinishClickListener(this));
    }
}

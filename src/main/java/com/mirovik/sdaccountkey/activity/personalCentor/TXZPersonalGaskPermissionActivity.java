/*
 * A page with one switch for a public flag, which is stored in preferences under
 * "txz_user_gask_ispublic". The subclass binds the switch and its row and calls initView, which
 * attaches the listeners. refreshState copies the stored flag into the switch on every resume and
 * after each server reply. A change is sent with updatePublic, and in the shown code only
 * handleModifyResult writes the stored flag.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.whq.android.util.StringUtil;

/**
 * [是否允许G问俺找到你]页面
 */
public class TXZPersonalGaskPermissionActivity extends BaseActivity {
	
	private static final String logTag = TXZPersonalGaskPermissionActivity.class.getSimpleName();
	
	protected RelativeLayout permissionLayout;
	
	protected SlipButton slipButton;

	protected UserApi permissionService;
	
	/**
	 * A failure shows a toast and calls refreshState, so the switch goes back to the stored value.
	 * Only on success is the value saved under "txz_user_gask_ispublic".
	 */
	final void handleModifyResult(int resultCode, String message, boolean allow) {
		hideDialog();
        
		try {
			if(resultCode != 0) {
				refreshState();
				
				if(StringUtil.isEmpty(message)) {
					CommonUtils.showToast(this, "修改失败!");
					return;
				}
				CommonUtils.showToast(this, "修改失败[" + message + "]");
				return;
			}else{
				//修改成功!
				PrefUtils.putBoolean("txz_user_gask_ispublic", allow, this);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		refreshState();
	}

	final void updateVisibility(String pleaseWait, boolean visible) {
		
		// Without a network the method returns without showing a dialog or sending a request.
		if (chkNetworkValid()) {
			showDialogLoading(getResources().getString(R.string.ak_wait));
			// The requested value is passed to the callback along with this activity.
			permissionService.updatePublic(visible, new GaskPermissionCallback(this, visible));
        }
	}

	protected void initView() {
		
		// The title view is looked up here directly, not bound by the subclass.
		mTitleTextView = (TextView) findViewById(R.id.tv_titlename);

		slipButton.SetOnChangedListener(new PermissionGaskSwitchListener(this));
		
		permissionLayout.setOnClickListener(new GaskPermissionClickListener(this));
		
		initBackOfActionBar();
		
		mTitleTextView.setText("G问信息公开");
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshState();
	}
	
	private void refreshState() {
		// Defaults to true when nothing has been stored yet.
		boolean isPublic = PrefUtils.getBoolean2("txz_user_gask_ispublic", true, this);
		
		Log.d(logTag, "isPublic:" + isPublic);
		slipButton.setNowChoose(isPublic);

	}
}

package com.mirovik.sdaccountkey.activity.mine;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.NavigationHelper;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.vip.CrmBiRequest;

import java.util.Timer;

/**
 * VIP客服热线：验证所选账号的VIP身份（三个指示灯轮流点亮），验证成功后拨号，失败时可重新验证或直接拨号
 */
public class CRM_Tel_Calling extends BaseActivity {

	protected TextView accountText;
	protected View stepOneView;
	protected View stepTwoView;
	protected View stepThreeView;
	protected TextView statusText;
	protected Button dialButton;
	protected Button cancelButton;

	/** 账号，来自 extra "sndaid" */
	protected String sndaId = "";
	/** 账号名，来自 extra "name" */
	protected String name = "";

	Handler handler = new CallingHandler(this);
	Timer timer;
	int stepIndex = 0;
	int animationStep = 0;
	Drawable activeDrawable;
	Drawable inactiveDrawable;
	boolean verified = false;

	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar(getString(R.string.mine_crm_title));
		activeDrawable = getResources().getDrawable(R.drawable.crm_connect_dot_on);
		inactiveDrawable = getResources().getDrawable(R.drawable.crm_connect_dot);
		accountText.setText(name);
		cancelButton.setOnClickListener(this);
		startVerify();
	}

	/**
	 * 指示灯每0.5秒轮换一次，直到 VerifyResponseCallback 收到结果
	 */
	private void startVerify() {
		verified = false;
		statusText.setText(getString(R.string.mine_crm_verifying));
		dialButton.setOnClickListener(null);
		timer = new Timer();
		timer.schedule(new CallingTimerTask(this), 0, 500);

		CrmBiRequest request = new CrmBiRequest(this);
		request.setAction("ivr");
		request.setMethod("verifyVip");
		request.addParam("sndaid", sndaId);
		request.addParam("phone", PrefUtils.getString2("ak_main_phonenum", "", this));
		request.sendRequest(new VerifyResponseCallback(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view == dialButton) {
			if (verified) {
				NavigationHelper.dialCustomerService(this, 0);
				finish();
			} else {
				// 重新验证
				startVerify();
			}
		} else if (view == cancelButton) {
			// 验证有结果后拨号按钮才有监听器；失败时此按钮为"直接拨号"
			if (!verified && dialButton.hasOnClickListeners()) {
				NavigationHelper.dialCustomerService(this, 0);
			}
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}

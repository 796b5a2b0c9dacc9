package com.mirovik.sdaccountkey.activity.common;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.vip.VipApi;

import java.util.ArrayList;

/**
 * 客服热线：刷新账号列表，查询本机号码的VIP等级，再选择账号进入VIP热线验证页面，或直接拨打客服电话
 */
public class CrmPhoneFlowActivity extends BaseActivity {

	static final String TAG = CrmPhoneFlowActivity.class.getSimpleName();

	protected VipApi vipApi;

	/**
	 * 监听器弹出账号选择框时为true，直接拨号时为false
	 */
	private boolean choosingAccount = false;

	protected void initViews() {
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.ak_wait));
			// 先刷新本地账号列表，结果由 CrmAccountListListener 接着查询VIP等级
			new AccountApiClient(this).getAccountListForGrade(new CrmAccountListListener(this));
		}
	}

	private String getPhoneNumber() {
		return PrefUtils.getString2("ak_main_phonenum", "", this);
	}

	/**
	 * 查询VIP等级，结果交给 CrmAccountCountListener
	 */
	private void queryVipLevel() {
		showDialogLoading(getString(R.string.ak_wait));
		vipApi.queryVipInfo(getPhoneNumber(), new CrmAccountCountListener(this));
	}

	/**
	 * 以本地第一个账号向服务器过滤来电用户，结果交给 CrmChoiceListener
	 */
	final void handleSingleAccount() {
		ArrayList accounts = TXZAccountBaseActivity.loadAccountList();
		String sndaId = "";
		if (accounts.size() > 0) {
			sndaId = ((GameDownloadInfo) accounts.get(0)).getSndaId();
		}
		showDialogLoading(getString(R.string.ak_wait));
		vipApi.filterUserOnCall(sndaId, getPhoneNumber(), new CrmChoiceListener(this, accounts));
	}

	/**
	 * CrmAccountListListener calls the VIP query under this bridge name.
	 */
	static void access$3800(CrmPhoneFlowActivity activity) {
		activity.queryVipLevel();
	}

	/**
	 * The listeners mark here whether the account chooser is showing.
	 */
	static void access$3900(CrmPhoneFlowActivity activity, boolean choosing) {
		activity.choosingAccount = choosing;
	}
}

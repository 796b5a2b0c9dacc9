/*
 * Fragment that lists the user's bound accounts and routes adding, binding and creating accounts.
 * initViews wires the list adapter to displayList and builds two menu buttons, one to bind an
 * existing account and one to create a new one. onResume and the tab becoming visible each request
 * the account list. updateAccountList copies accountList into displayList, adding an "addAccount"
 * placeholder row when there are few accounts. Add, create and bind actions stop at 20 rows. Item
 * clicks either open that add flow or the account details screen.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.activity.common.SmsVerifyHelper;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.quararex.whq.android.view.xlistview.XListView;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.List;

public class MultiAccountManagerFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	
	private static final String TAG = MultiAccountManagerFragment.class.getSimpleName();
	XListView recordListView;
	protected LinearLayout addAccountView;
	/**
	 * Same instance the adapter is built on, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private final List<GameDownloadInfo> displayList = new ArrayList<>(0);
	
	/**
	 * Source for updateAccountList, which may append the placeholder row to this list itself.
	 */
	final List<GameDownloadInfo> accountList = new ArrayList<>(0);
	protected AccountApiClient accountApi;
	private AccountManageAdapter adapter = null;
	private List<DialogButton> menuButtons = new ArrayList<>(0);
	private DialogButton dialogButton = null;
	
	final void requestMergeList(int paramInt)
	{
		this.accountApi.getAccountListForGrade(new AccountMergeCallback(this));
	}
	
	/**
	 * The message text view is hidden, and the same text is passed as the dialog message; the
	 * checkbox goes to the confirm listener along with the callback.
	 */
	final void showBindAccountDialog(ActionCallback paramActionCallback)
	{
		RelativeLayout localRelativeLayout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.txz_block_account_dlg, null);
		TextView localTextView = (TextView)localRelativeLayout.findViewById(R.id.bind_account_msm);
		localTextView.setText("立即绑定，享受多重安全保障和便捷通道：\r\n. 超安全的三种手机登录方式\n. 最及时的登录、消费提醒\n. 随身账号管理\n. 一键快速转账");
		localTextView.setVisibility(View.GONE);
		CheckBox localCheckBox = (CheckBox)localRelativeLayout.findViewById(R.id.consume_switch);
		TextView localTextView1 = (TextView)localRelativeLayout.findViewById(R.id.consume_switch_desc);
		localTextView1.setText("下次不再提醒");
		showCustomViewDialog("绑定通行证账号", "立即绑定，享受多重安全保障和便捷通道：\r\n. 超安全的三种手机登录方式\n. 最及时的登录、消费提醒\n. 随身账号管理\n. 一键快速转账", localRelativeLayout, new MergeTipConfirmListener(this, localCheckBox, paramActionCallback));
	}
	
	final void pullRefresh()
	{
		// Skips the request entirely when no user is logged in.
		if (isLoggedIn()) {
			this.accountApi.getAccountList(new AccountListRefreshCallback(this));
		}
	}
	
	final void onMergeClick()
	{
		// The count is displayList's size, which may include the placeholder row: 3 accounts plus
		// the placeholder count as 4.
		checkBindLimit(new MergeConfirmCallback(this), this.displayList.size());
	}
	
	final void openBindLogin()
	{
		OpenAPI.init(getActivity());
		startActivity(new Intent(AkApplication.getInstance(), TXZPwdLoginActivity_.class));
	}
	
	final void startCreateAccount()
	{
		// At 20 or more rows, creation is refused before any phone verification starts.
		if ((this.displayList != null) && (this.displayList.size() >= 20))
		{
			showOneBtnDialog("提示", "对不起，您的通行证已达到绑定上限，如需创建，请先解绑", new DismissDialogClickListener(this));
			return;
		}
		SmsVerifyHelper.verifyPhoneBinding(new CreateAccountResultCallback(this), getActivity(), this);
	}
	
	/**
	 * Example: 3 accounts give a hidden footer and 4 rows including the placeholder; 5 accounts
	 * give a visible footer and 5 rows.
	 */
	final void updateAccountList()
	{
		displayList.clear();
		if (accountList.size() > 4) {
			addAccountView.setVisibility(View.VISIBLE);
		} else {
			// Few accounts: hide the footer button and append an "add account" row instead
			addAccountView.setVisibility(View.GONE);
			GameDownloadInfo localGameDownloadInfo = new GameDownloadInfo();
			localGameDownloadInfo.setDisplayName("addAccount");
			accountList.add(localGameDownloadInfo);
		}
		displayList.addAll(accountList);
		// Notified only after displayList is fully refilled, so the list never draws a half-built
		// list.
		adapter.notifyDataSetChanged();
		Log.d(TAG, "listview first record: " + recordListView.getFirstVisiblePosition() + ", last record: " + recordListView.getLastVisiblePosition());
	}
	
	private void refreshAccounts()
	{
		this.accountApi.getAccountList(new AccountListCallback(this));
	}
	
	protected void checkBindLimit(ActionCallback paramActionCallback, int paramInt)
	{
		// A null callback makes this a no-op, with no dialog shown.
		if (paramActionCallback == null)
		{
			return;
		}
		// Counts of 20 or more stop here; lower counts go on to SMS phone verification.
		if (paramInt >= 20)
		{
			showOneBtnDialog("绑定通行证账号", "对不起，您的手机已达到绑定上限，如需继续绑定，请先解绑", new FragmentBindLimitDismissClickListener(this));
			return;
		}
		SmsVerifyHelper.verifyPhoneBinding(new BindAccountCheckCallback(this, paramActionCallback), getActivity(), this);
	}
	
	protected void initViews()
	{
		// Replaces any accountApi set before this runs.
		this.accountApi = new AccountApiClient(getActivity());
		this.adapter = new AccountManageAdapter(getActivity(), this.displayList);
		this.recordListView.setOnItemClickListener(this);
		this.recordListView.setAdapter(this.adapter);
		this.recordListView.setPullRefreshEnable(true);
		this.recordListView.setPullLoadEnable(false);
		this.recordListView.setXListViewListener(new FragmentLoadMoreListener(this));
		// The same field is reused for both buttons; each new instance is appended, so the menu
		// lists binding first and creation second.
		this.dialogButton = new DialogButton();
		this.dialogButton.setText("绑定已有通行证");
		this.dialogButton.setListener(new ReloadAccountsClickListener(this));
		this.menuButtons.add(this.dialogButton);
		this.dialogButton = new DialogButton();
		this.dialogButton.setText("新建通行证");
		this.dialogButton.setListener(new AddAccountClickListener(this));
		this.menuButtons.add(this.dialogButton);
	}
	
	protected void onAddAccount()
	{
		// Logs an analytics event even when the limit check below then blocks the action.
		AkApplication.getAccountStore().sendEvent("账号管理", "添加账号");
		if ((this.displayList != null) && (this.displayList.size() >= 20))
		{
			showOneBtnDialog("提示", "对不起，您的通行证已达到绑定上限，如需创建，请先解绑", new AddAccountLimitDismissClickListener(this));
			return;
		}
		showMenuDialog(this.menuButtons);
	}
	
	public void onClick(View paramView)
	{
		super.onClick(paramView);
		switch (paramView.getId())
		{
			// Header add button applies the same 20-row limit as onAddAccount but logs no event.
			case R.id.iv_rightbtn_box:
				if ((this.displayList != null) && (this.displayList.size() >= 20))
				{
					showOneBtnDialog("提示", "对不起，您的通行证已达到绑定上限，如需创建，请先解绑", new HeaderAddLimitDismissClickListener(this));
					break;
				}
				showMenuDialog(this.menuButtons);
				break;
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	
	public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// Positions are shifted by one because of the list header
		GameDownloadInfo localGameDownloadInfo = (GameDownloadInfo)this.adapter.getItem(paramInt - 1);
		if (localGameDownloadInfo == null) {
			return;
		} else if (localGameDownloadInfo.getDisplayName().equals("addAccount")) {
			onAddAccount();
		} else {
			AkApplication.getAccountStore().sendEvent("账号详情", "进入账号详情");
			Intent localIntent = new Intent(getActivity(), AccountInfoActivity_.class);
			// The whole record is passed to the details screen as the recordInfo extra.
			localIntent.putExtra("recordInfo", localGameDownloadInfo);
			startActivity(localIntent);
		}
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		Log.d(TAG, "onResume");
		// Reloads on every resume; setUserVisibleHint can also trigger a reload, so both may fire.
		refreshAccounts();
	}
	
	public void setUserVisibleHint(boolean paramBoolean)
	{
		super.setUserVisibleHint(paramBoolean);
		if (paramBoolean)
		{
			AkApplication.getAccountStore().sendEvent("账号", "点击“账号管理”页签");
			refreshAccounts();
		}
	}
}

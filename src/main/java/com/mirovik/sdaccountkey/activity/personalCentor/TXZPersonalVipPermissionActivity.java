/*
 * Shows one switch for whether the VIP level is public and saves changes to the server. The switch
 * position comes from the txz_user_isshowviplevel preference on every resume and after every save
 * result. saveVipPublic checks the network, shows a wait dialog and calls updateShowVipLevel.
 * onSaveResult stores the new value only when the server returns 0.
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

public class TXZPersonalVipPermissionActivity extends BaseActivity {

    static final String TAG = TXZPersonalVipPermissionActivity.class.getSimpleName();

    protected SlipButton vipSwitch;

    protected RelativeLayout layout;

    protected UserApi permissionService;


    /**
     * 更新结果回调
     */
    final void onSaveResult(int result, String desc, boolean isPublic) {
        // The dialog is hidden on every outcome. On failure the switch is re-read from preferences
        // before returning.
        hideDialog();
        try{
            if (result == 0) {
                // On success the preference changes before refreshSwitch, so the switch keeps the
                // new position. An exception here still falls through to refreshSwitch.
                PrefUtils.putBoolean("txz_user_isshowviplevel", isPublic, this); //记录到偏好设置
            } else {
                if (StringUtil.isEmpty(desc)) {
                    CommonUtils.showToast(this, "修改失败!");
                } else {
                    CommonUtils.showToast(this, desc);
                }
                refreshSwitch();
                return;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
        refreshSwitch();
    }

    final void saveVipPublic(String key, boolean isPublic) {
        //chkNetworkValid()方法判断用户手机是否有网络连接，若无，弹出提醒框
        if (chkNetworkValid()){
            showDialogLoading(getResources().getString(R.string.ak_wait)); //弹出等待框
            // The callback carries isPublic so the result handler knows which value to store.
            permissionService.updateShowVipLevel(isPublic, new VipPermissionResultCallback(this, isPublic));
        }
    }

    private void initViews() {
        // mTitleTextView is inherited from BaseActivity, and vipSwitch must already be injected
        // when this runs.
        mTitleTextView = ((TextView) findViewById(R.id.tv_titlename));

        vipSwitch.SetOnChangedListener(new VipPermissionChangedListener(this));
        layout = ((RelativeLayout) findViewById(R.id.layout_personal_vip_permission));
        layout.setOnClickListener(new VipPermissionToggleClickListener(this));
        initBackOfActionBar();

        mTitleTextView.setText("VIP等级公开");
    }


    /**
     * 刷新信息设置开关
     */
    private void refreshSwitch() {
        // An unset preference counts as public.
        boolean isPublic = PrefUtils.getBoolean2("txz_user_isshowviplevel", true, this);
        Log.d(TAG, "isPublic:" + isPublic);
        if (isPublic) {
            vipSwitch.setNowChoose(true);
        } else {
            vipSwitch.setNowChoose(false);
        }
    }

    protected void onViewsReady(){
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-syncs the switch each time the page shows, since the edit page's onUserInfoResult can
        // rewrite the flag.
        refreshSwitch();
    }
}

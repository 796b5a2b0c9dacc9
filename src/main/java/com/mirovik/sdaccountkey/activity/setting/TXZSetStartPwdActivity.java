/*
 * Startup-password settings page with a modify row that opens the lock setup screen and a delete
 * row that asks for confirmation first. initViews registers the activity as the listener for both
 * rows, so clicks on either come back to onClick. Both rows must be bound before initViews runs.
 * The layout and row ids are the same ones the prefix settings page uses; only the texts differ.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity;
import com.mirovik.sdaccountkey.activity.gusturelock.LockSetupActivity_;

/**
 * 设置启动密码页面
 */
public class TXZSetStartPwdActivity extends BaseActivity {
    
    private static final String TAG = TXZSetStartPwdActivity.class.getSimpleName();

    Context context;
     
    /** 修改密码 */
    protected RelativeLayout modifyLayout;
    /** 删除密码 */
    protected RelativeLayout deleteLayout;
    
    private AlertDialog confirmDialog;
    
    @Override
    public void onClick(View v) {
        Log.d(TAG,"onClick start ...");
        super.onClick(v);
        switch (v.getId()) {
        case R.id.modify_pwd_layout:
            openLockSetup();
            break;
          case R.id.delete_pwd_layout:
           showDeleteDialog();            
            break;
        default:
            break;
        }
    }
    
    private void openLockSetup() {
        // The static LockSetupActivity.finishedSuccessfully flag is set to true before the setup
        // screen starts. The screen is started through its builder, using the context saved in
        // initViews.
        LockSetupActivity.finishedSuccessfully = true;
        LockSetupActivity_.createIntent(context).start();  
    }

    private void showDeleteDialog() {  
        // The dialog is built on the first tap and reused after that. OK goes to
        // StartPwdDeleteListener and cancel goes to StartPwdDismissListener.
        if (confirmDialog == null) {
            confirmDialog =
                    new AlertDialog.Builder(this).setTitle("删除软件启动密码").setMessage("确定要删除软件启动密码?")
                            .setPositiveButton("确定", new StartPwdDeleteListener(this))
                            .setNegativeButton("取消", new StartPwdDismissListener(this)).create();
        }
        confirmDialog.show();
    }
 
    protected void initViews() {
        context = this;
        initBackOfActionBar();
        initTitleOfActionBar("设置软件启动密码"); 
                
        modifyLayout.setOnClickListener(this);
        // Lookups are made on each row, because both rows carry the same child ids.
        TextView txt = (TextView) modifyLayout.findViewById(R.id.title_textview);
        txt.setText("修改软件启动密码");
        txt = (TextView) modifyLayout.findViewById(R.id.sub_title_textview);
        txt.setText("重置软件启动密码");
        
        ImageView iconImg = (ImageView) modifyLayout.findViewById(R.id.icon_imageview);
        iconImg.setImageResource(R.drawable.txz_set_fb);
          
        deleteLayout.setOnClickListener(this);
        txt = (TextView) deleteLayout.findViewById(R.id.title_textview);
        txt.setText("删除软件启动密码");
        txt = (TextView) deleteLayout.findViewById(R.id.sub_title_textview);
        txt.setText("删除软件启动密码");
        
        iconImg = (ImageView) deleteLayout.findViewById(R.id.icon_imageview);
        iconImg.setImageResource(R.drawable.txz_set_del);
    }

}
